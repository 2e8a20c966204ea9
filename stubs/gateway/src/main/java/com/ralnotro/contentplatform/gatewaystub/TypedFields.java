// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldHeaderDefinitions;
import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldRuleDefinitions;
import com.ralnotro.contentplatform.contentgatewayapi.consts.FieldStatus;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.DateTime;
import com.ralnotro.middleware.fieldtypes.IFieldType;
import com.ralnotro.middleware.fieldtypes.Rational;
import com.ralnotro.middleware.fieldtypes.Time;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Collection;
import java.util.Map;

/**
 * Typed field values: the test for a word "&lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;" (the syntax of
 * the data file's header, parsed by RecordStore.parseField), the field list they make as
 * FieldListValidator reads it, and the value conversions.
 */
final class TypedFields
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /**
     * True for a word of the form &lt;fieldId&gt;=...
     */
    static boolean isField(String word)
    {
        return word.matches("\\d+=.*");
    }

    /**
     * Writes the length-prefixed field list as FieldDataSerializer reads it, with the given ids in
     * their order: per field a little-endian UShort header, then a field fields has with its type
     * byte, length and body (defined, no rules), any other undefined with FIELD_STATUS_NOT_FOUND in
     * its rules.
     */
    static void writeFieldData(MessageBuilder builder, Map<Integer, IFieldType> fields, Collection<Integer> fieldIds) throws MiddlewareException
    {
        MessageBuilder fieldList = new MessageBuilder();
        for (int fieldId : fieldIds)
        {
            IFieldType value = fields.get(fieldId);
            if (value != null)
            {
                fieldList.appendUShort(FieldHeaderDefinitions.getFieldHeader(fieldId, true, false), LE);
                fieldList.appendUByte(value.getType());
                value.serializeLengthAndBody(fieldList);
            }
            else
            {
                fieldList.appendUShort(FieldHeaderDefinitions.getFieldHeader(fieldId, false, true), LE);
                fieldList.appendUByte(FieldRuleDefinitions.getFieldRules((short) 0, FieldStatus.FIELD_STATUS_NOT_FOUND));
            }
        }
        builder.appendUShort((char) fieldList.getLength(), LE);
        builder.appendBytes(fieldList.getMessage(), 0, fieldList.getLength());
    }

    /**
     * A decimal with at most 9 decimal places, e.g. "107.75".
     *
     * @throws IllegalArgumentException for anything else
     */
    static BigDecimal parseDecimal(String text)
    {
        BigDecimal value;
        try
        {
            value = new BigDecimal(text);
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException("decimal expected: " + text);
        }
        if (value.scale() > 9)
            throw new IllegalArgumentException("at most 9 decimal places: " + text);
        return value.scale() < 0 ? value.setScale(0) : value;
    }

    /**
     * The Rational of a decimal: its decimal places pick the denominator.
     */
    static Rational rational(BigDecimal value)
    {
        return new Rational(value.unscaledValue().longValueExact(), Rational.Denominator.values()[value.scale()]);
    }

    static Time time(LocalTime time) throws MiddlewareException
    {
        return new Time(time.getHour(), time.getMinute(), time.getSecond(), time.getNano() / 1000000);
    }

    static Date date(LocalDate date) throws MiddlewareException
    {
        return new Date(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    static DateTime dateTime(LocalDateTime dateTime) throws MiddlewareException
    {
        DateTime value = new DateTime();
        value.set(date(dateTime.toLocalDate()), time(dateTime.toLocalTime()));
        return value;
    }

    /**
     * The local date and time a DateTime holds; null for the empty date.
     */
    static LocalDateTime toLocalDateTime(DateTime dateTime)
    {
        Date date = dateTime.getDate();
        if (date.getMonth() == 0)
            return null;
        return LocalDateTime.of(LocalDate.of(date.getYear(), date.getMonth(), date.getDay()),
            LocalTime.parse(dateTime.getTime().toString()));
    }
}
