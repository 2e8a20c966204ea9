// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Shared length-and-body handling. The length prefix is the body's byte count, little-endian,
 * one byte wide for most types and two bytes wide for the string types.
 */
public abstract class BaseFieldType implements IFieldType
{
    protected BaseFieldType()
    {
    }

    /**
     * Width in bytes of this type's length prefix.
     */
    protected int getLengthPrefixWidth()
    {
        return 1;
    }

    protected abstract void serializeBody(MessageBuilder builder) throws MiddlewareException;

    /**
     * Reads a body of bodyLength bytes. It may read fewer, which deserializeLengthAndBody rejects,
     * but never more.
     */
    protected abstract void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException;

    /**
     * Throws STATUS_CODE_INVALID_FIELD_TYPE unless other has the type of this object.
     */
    protected void checkSameType(IFieldType other) throws MiddlewareException
    {
        if (other == null || other.getClass() != getClass())
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FIELD_TYPE);
    }

    public void serializeLengthAndBody(MessageBuilder builder) throws MiddlewareException
    {
        MessageBuilder body = new MessageBuilder();
        serializeBody(body);

        int width = getLengthPrefixWidth();
        if (body.getLength() >= (1 << (8 * width)))
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        builder.appendUnsignedBinaryIntegral(body.getLength(), width, MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendBytes(body.getMessage(), 0, body.getLength());
    }

    /**
     * Throws STATUS_CODE_INVALID_FORMAT if the body is shorter than its length prefix says.
     */
    public void deserializeLengthAndBody(MessageValidator validator) throws MiddlewareException
    {
        int bodyLength = (int) validator.validateUnsignedBinaryIntegral(getLengthPrefixWidth(), MessageHandler.Endian.ENDIAN_LITTLE);

        int bodyStart = validator.getPosition();
        deserializeBody(validator, bodyLength);
        if (validator.getPosition() - bodyStart != bodyLength)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
    }

    /**
     * Validates one serialized length and body of the given type and moves the validator past it.
     * Callers pass null for the last two parameters, which are not used.
     */
    public static void validateSerializedLengthAndBody(short type, MessageValidator validator, int[] unused1, int[] unused2) throws MiddlewareException
    {
        FieldTypeFactory.getInstance().create(type).deserializeLengthAndBody(validator);
    }
}
