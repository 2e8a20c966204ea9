// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldHeaderDefinitions;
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
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Typed field values written as words "&lt;fieldId&gt;=&lt;type&gt;:&lt;value&gt;" (the syntax of
 * the data file's header), and the field list they make as FieldListValidator reads it: per
 * field a little-endian UShort header (field id, defined, no rules), the type byte, then the
 * value's length and body. Also the value conversions the time series use.
 */
final class TypedFields
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    private final Map<Integer, IFieldType> fields = new LinkedHashMap<Integer, IFieldType>();

    /**
     * True for a word of the form &lt;fieldId&gt;=...
     */
    static boolean isField(String word)
    {
        return word.matches("\\d+=.*");
    }

    /**
     * Adds the field a word gives (RecordStore.parseField); a field id given again replaces the
     * earlier value.
     *
     * @throws IllegalArgumentException for a bad field id, type or value
     */
    void add(String word)
    {
        RecordStore.parseField(word, fields);
    }

    /**
     * Writes the field list as FieldDataSerializer reads it: a little-endian UShort length, then
     * the fields.
     */
    void serialize(MessageBuilder builder) throws MiddlewareException
    {
        MessageBuilder list = new MessageBuilder();
        for (Map.Entry<Integer, IFieldType> field : fields.entrySet())
        {
            list.appendUShort(FieldHeaderDefinitions.getFieldHeader(field.getKey(), true), LE);
            list.appendUByte(field.getValue().getType());
            field.getValue().serializeLengthAndBody(list);
        }
        builder.appendUShort((char) list.getLength(), LE);
        builder.appendBytes(list.getMessage(), 0, list.getLength());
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
