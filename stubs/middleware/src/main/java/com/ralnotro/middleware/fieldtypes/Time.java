// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * A time of day with milliseconds.
 * <p>
 * Body: hour byte (bit 7 set when milliseconds follow), minute byte, second byte, then, if bit 7
 * was set, the milliseconds as a two-byte little-endian value. 3 or 5 bytes; milliseconds are
 * written only when not 0.
 */
public class Time extends BaseFieldType
{
    private static final int MILLISECONDS_FLAG = 0x80;

    private int hour;
    private int minute;
    private int second;
    private int millisecond;

    /**
     * Midnight.
     */
    public Time()
    {
    }

    public Time(int hour, int minute, int second) throws MiddlewareException
    {
        this(hour, minute, second, 0);
    }

    /**
     * @throws MiddlewareException STATUS_CODE_INVALID_PARAMETER unless 0 <= hour < 24,
     *         0 <= minute < 60, 0 <= second < 60 and 0 <= millisecond < 1000.
     */
    public Time(int hour, int minute, int second, int millisecond) throws MiddlewareException
    {
        if (!isValid(hour, minute, second, millisecond))
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
    }

    private static boolean isValid(int hour, int minute, int second, int millisecond)
    {
        return hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60
                && millisecond >= 0 && millisecond < 1000;
    }

    void copy(Time other)
    {
        hour = other.hour;
        minute = other.minute;
        second = other.second;
        millisecond = other.millisecond;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_TIME.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        copy((Time) other);
    }

    /**
     * Maximum body length, with or without milliseconds.
     */
    public static int getMaxSerializedBodyLength(boolean withMilliseconds)
    {
        return withMilliseconds ? 5 : 3;
    }

    /**
     * Length of this time's body.
     */
    int getSerializedBodyLength()
    {
        return getMaxSerializedBodyLength(millisecond != 0);
    }

    /**
     * Writes the body.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH if the body is longer than maxLength
     *         (a time with milliseconds needs getMaxSerializedBodyLength(true)).
     */
    public void serialize(MessageBuilder builder, int maxLength) throws MiddlewareException
    {
        boolean withMilliseconds = millisecond != 0;
        if (getSerializedBodyLength() > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        builder.appendUByte((short) (hour | (withMilliseconds ? MILLISECONDS_FLAG : 0)));
        builder.appendUByte((short) minute);
        builder.appendUByte((short) second);
        if (withMilliseconds)
            builder.appendUShort((char) millisecond, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    /**
     * Reads a body of at most maxLength bytes.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_LENGTH if the body is longer than maxLength,
     *         STATUS_CODE_INVALID_FORMAT for a value out of range.
     */
    public void deserialize(MessageValidator validator, int maxLength) throws MiddlewareException
    {
        if (getMaxSerializedBodyLength(false) > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        short hourByte = validator.validateUnsignedBinaryIntegralByte();
        boolean withMilliseconds = (hourByte & MILLISECONDS_FLAG) != 0;
        if (getMaxSerializedBodyLength(withMilliseconds) > maxLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        int newHour = hourByte & ~MILLISECONDS_FLAG;
        int newMinute = validator.validateUnsignedBinaryIntegralByte();
        int newSecond = validator.validateUnsignedBinaryIntegralByte();
        int newMillisecond = withMilliseconds ? validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE) : 0;
        if (!isValid(newHour, newMinute, newSecond, newMillisecond))
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);

        hour = newHour;
        minute = newMinute;
        second = newSecond;
        millisecond = newMillisecond;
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
     * "HH:mm:ss", or "HH:mm:ss.SSS" when the milliseconds are not 0.
     */
    @Override
    public String toString()
    {
        String text = String.format("%02d:%02d:%02d", hour, minute, second);
        return (millisecond == 0) ? text : text + String.format(".%03d", millisecond);
    }
}
