// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * An unsigned 32-bit value that may be undefined.
 * <p>
 * Body: empty when undefined, otherwise the value little-endian in the fewest bytes that hold it
 * (1 to 4; 0 is one zero byte).
 */
public class UInt extends BaseFieldType
{
    private static final long MAX_VALUE = 0xFFFFFFFFL;

    private long value;
    private boolean defined;

    /**
     * Undefined.
     */
    public UInt()
    {
    }

    public UInt(long value) throws MiddlewareException
    {
        set(value);
    }

    /**
     * @throws MiddlewareException STATUS_CODE_INVALID_PARAMETER if value is outside 0 to 2^32-1.
     */
    public void set(long value) throws MiddlewareException
    {
        if (value < 0 || value > MAX_VALUE)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        this.value = value;
        defined = true;
    }

    /**
     * Makes the value undefined.
     */
    public void reset()
    {
        value = 0;
        defined = false;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_UINT.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        value = ((UInt) other).value;
        defined = ((UInt) other).defined;
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        if (!defined)
            return;
        int byteCount = 1;
        while (byteCount < 4 && (value >>> (8 * byteCount)) != 0)
            byteCount++;
        builder.appendUnsignedBinaryIntegral(value, byteCount, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        if (bodyLength > 4)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        value = validator.validateUnsignedBinaryIntegral(bodyLength, MessageHandler.Endian.ENDIAN_LITTLE);
        defined = bodyLength > 0;
    }

    /**
     * The value in decimal, or an empty string when undefined.
     */
    @Override
    public String toString()
    {
        return defined ? Long.toString(value) : "";
    }
}
