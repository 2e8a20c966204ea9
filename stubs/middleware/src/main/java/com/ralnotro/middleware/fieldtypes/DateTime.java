// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * A date and a time of day. Body: the Date body, then the Time body (7 or 9 bytes).
 */
public class DateTime extends BaseFieldType
{
    private final Date date = new Date();
    private final Time time = new Time();

    /**
     * The empty date at midnight.
     */
    public DateTime()
    {
    }

    /**
     * @throws MiddlewareException STATUS_CODE_INVALID_PARAMETER for a date or time out of range.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second) throws MiddlewareException
    {
        date.set(year, month, day);
        time.copy(new Time(hour, minute, second));
    }

    public void set(Date date, Time time)
    {
        this.date.copy(date);
        this.time.copy(time);
    }

    /**
     * A copy of the date part.
     */
    public Date getDate()
    {
        return new Date(date);
    }

    /**
     * A copy of the time part.
     */
    public Time getTime()
    {
        Time copy = new Time();
        copy.copy(time);
        return copy;
    }

    /**
     * Back to the empty date at midnight.
     */
    public void clear()
    {
        date.clear();
        time.copy(new Time());
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_DATE_TIME.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        set(((DateTime) other).date, ((DateTime) other).time);
    }

    /**
     * Maximum length with a one-byte length prefix, with or without milliseconds.
     */
    public static int getMaxSerializedLength(boolean withMilliseconds)
    {
        return 1 + getMaxSerializedBodyLength(withMilliseconds);
    }

    /**
     * Maximum body length, with or without milliseconds.
     */
    public static int getMaxSerializedBodyLength(boolean withMilliseconds)
    {
        return Date.getMaxSerializedBodyLength() + Time.getMaxSerializedBodyLength(withMilliseconds);
    }

    /**
     * Writes the body.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH if the body is longer than maxLength.
     */
    public void serialize(MessageBuilder builder, int maxLength) throws MiddlewareException
    {
        int dateLength = Date.getMaxSerializedBodyLength();
        if (dateLength + time.getSerializedBodyLength() > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        date.serialize(builder, dateLength);
        time.serialize(builder, maxLength - dateLength);
    }

    /**
     * Reads a body of at most maxLength bytes.
     */
    public void deserialize(MessageValidator validator, int maxLength) throws MiddlewareException
    {
        int dateLength = Date.getMaxSerializedBodyLength();
        Date newDate = new Date();
        newDate.deserialize(validator, maxLength);
        Time newTime = new Time();
        newTime.deserialize(validator, maxLength - dateLength);
        set(newDate, newTime);
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        serialize(builder, getMaxSerializedBodyLength(true));
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        deserialize(validator, bodyLength);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", with ".SSS" when the milliseconds are not 0.
     */
    @Override
    public String toString()
    {
        return date + " " + time;
    }
}
