// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.time.DateTimeException;
import java.time.LocalDate;

/**
 * A calendar date (proleptic Gregorian, year 0 to 65535, month 1 to 12), or the empty date
 * 0000-00-00.
 * <p>
 * Body: year as a two-byte little-endian value, month byte, day byte (4 bytes; all zero for the
 * empty date).
 */
public class Date extends BaseFieldType
{
    private static final int BODY_LENGTH = 4;

    /**
     * A number of days, for add().
     */
    public static class Days
    {
        private final long days;

        public Days(long days)
        {
            this.days = days;
        }
    }

    private int year;
    private int month;
    private int day;

    /**
     * The empty date.
     */
    public Date()
    {
    }

    public Date(int year, int month, int day) throws MiddlewareException
    {
        set(year, month, day);
    }

    public Date(Date other)
    {
        copy(other);
    }

    /**
     * Today in the local time zone.
     */
    public static Date createLocalDate()
    {
        Date date = new Date();
        date.setFrom(LocalDate.now());
        return date;
    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public int getDay()
    {
        return day;
    }

    /**
     * @throws MiddlewareException STATUS_CODE_INVALID_PARAMETER if this is not a calendar date
     *         with a year from 0 to 65535.
     */
    public void set(int year, int month, int day) throws MiddlewareException
    {
        setFrom(toLocalDate(year, month, day, StatusCode.STATUS_CODE_INVALID_PARAMETER));
    }

    /**
     * Moves the date by the given number of days.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_PARAMETER on the empty date or when the result
     *         leaves the years 0 to 65535.
     */
    public void add(Days days) throws MiddlewareException
    {
        LocalDate date = toLocalDate(year, month, day, StatusCode.STATUS_CODE_INVALID_PARAMETER).plusDays(days.days);
        set(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    private static LocalDate toLocalDate(int year, int month, int day, StatusCode error) throws MiddlewareException
    {
        if (year < 0 || year > 0xFFFF)
            throw new MiddlewareException(error);
        try
        {
            return LocalDate.of(year, month, day);
        }
        catch (DateTimeException e)
        {
            throw new MiddlewareException(error);
        }
    }

    private void setFrom(LocalDate date)
    {
        year = date.getYear();
        month = date.getMonthValue();
        day = date.getDayOfMonth();
    }

    void copy(Date other)
    {
        year = other.year;
        month = other.month;
        day = other.day;
    }

    void clear()
    {
        year = 0;
        month = 0;
        day = 0;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_DATE.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        copy((Date) other);
    }

    public static int getMaxSerializedBodyLength()
    {
        return BODY_LENGTH;
    }

    /**
     * Writes the body.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH if maxLength is below 4.
     */
    public void serialize(MessageBuilder builder, int maxLength) throws MiddlewareException
    {
        if (BODY_LENGTH > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        builder.appendUShort((char) year, MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendUByte((short) month);
        builder.appendUByte((short) day);
    }

    /**
     * Reads a body of at most maxLength bytes.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH if maxLength is below 4,
     *         STATUS_CODE_INVALID_FORMAT if the body is neither a calendar date nor the empty date.
     */
    public void deserialize(MessageValidator validator, int maxLength) throws MiddlewareException
    {
        if (BODY_LENGTH > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        int newYear = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        int newMonth = validator.validateUnsignedBinaryIntegralByte();
        int newDay = validator.validateUnsignedBinaryIntegralByte();
        if (newYear == 0 && newMonth == 0 && newDay == 0)
            clear();
        else
            setFrom(toLocalDate(newYear, newMonth, newDay, StatusCode.STATUS_CODE_INVALID_FORMAT));
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        serialize(builder, BODY_LENGTH);
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        deserialize(validator, bodyLength);
    }

    /**
     * "yyyy-MM-dd".
     */
    @Override
    public String toString()
    {
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
