// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.activbase.Uuid;
import com.ralnotro.middleware.fieldtypes.BinaryString;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.UInt;
import com.ralnotro.middleware.system.Address;

/**
 * Scalar types of generic message fields. Decoded Java values: UINT8 Short, UINT16 Character,
 * UINT32, UINT64 and INT32 Long, BOOLEAN Boolean, STRING String, UINT UInt, DATE Date,
 * BINARY_STRING BinaryString, ADDRESS Address, UUID Uuid. All integers are little-endian; UINT8 to
 * UINT64 take 1, 2, 4 and 8 bytes, INT32 4 signed bytes.
 */
public enum FieldType
{
    UINT8,
    UINT16,
    UINT32,
    UINT64,
    INT32,
    UINT,
    STRING,
    BOOLEAN,
    DATE,
    BINARY_STRING,
    ADDRESS,
    UUID;

    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    Object read(MessageValidator validator) throws MiddlewareException
    {
        switch (this)
        {
            case UINT8:
                return validator.validateUnsignedBinaryIntegralByte();
            case UINT16:
                return validator.validateUnsignedBinaryIntegralShort(LE);
            case UINT32:
                return validator.validateUnsignedBinaryIntegralInt(LE);
            case UINT64:
                return validator.validateUnsignedBinaryIntegral(8, LE);
            case INT32:
                return (long) (int) validator.validateUnsignedBinaryIntegralInt(LE);
            case UINT:
            {
                UInt value = new UInt();
                value.deserializeLengthAndBody(validator);
                return value;
            }
            case STRING:
                return validator.validateString();
            case BOOLEAN:
                return validator.validateBoolean();
            case DATE:
            {
                Date value = new Date();
                value.deserializeLengthAndBody(validator);
                return value;
            }
            case BINARY_STRING:
            {
                BinaryString value = new BinaryString("");
                value.deserializeLengthAndBody(validator);
                return value;
            }
            case ADDRESS:
            {
                Address value = new Address();
                value.deserialize(validator);
                return value;
            }
            default:
            {
                Uuid value = new Uuid();
                value.deserialize(validator);
                return value;
            }
        }
    }

    /**
     * Integer types take a Character or any Number; the others their decoded Java type.
     */
    void write(MessageBuilder builder, Object value) throws MiddlewareException
    {
        switch (this)
        {
            case UINT8:
                builder.appendUByte((short) toLong(value));
                break;
            case UINT16:
                builder.appendUShort((char) toLong(value), LE);
                break;
            case UINT32:
                builder.appendUInt(toLong(value), LE);
                break;
            case UINT64:
                builder.appendULong(toLong(value), LE);
                break;
            case INT32:
                builder.appendInt((int) toLong(value), LE);
                break;
            case UINT:
                ((UInt) value).serializeLengthAndBody(builder);
                break;
            case STRING:
                builder.appendString((String) value);
                break;
            case BOOLEAN:
                builder.appendBoolean((Boolean) value);
                break;
            case DATE:
                ((Date) value).serializeLengthAndBody(builder);
                break;
            case BINARY_STRING:
                ((BinaryString) value).serializeLengthAndBody(builder);
                break;
            case ADDRESS:
                ((Address) value).serialize(builder);
                break;
            default:
                ((Uuid) value).serialize(builder);
                break;
        }
    }

    private static long toLong(Object value)
    {
        if (value instanceof Character)
            return (Character) value;
        return ((Number) value).longValue();
    }
}
