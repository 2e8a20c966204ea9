// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

import java.util.UUID;

/**
 * A 128-bit universally unique id. On the wire it is 16 bytes, most significant byte first.
 */
public class Uuid
{
    private UUID value;

    /**
     * A new random uuid.
     */
    public Uuid()
    {
        value = UUID.randomUUID();
    }

    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendUnsignedBinaryIntegral(value.getMostSignificantBits(), 8, MessageHandler.Endian.ENDIAN_BIG);
        builder.appendUnsignedBinaryIntegral(value.getLeastSignificantBits(), 8, MessageHandler.Endian.ENDIAN_BIG);
    }

    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        long mostSignificantBits = validator.validateUnsignedBinaryIntegral(8, MessageHandler.Endian.ENDIAN_BIG);
        long leastSignificantBits = validator.validateUnsignedBinaryIntegral(8, MessageHandler.Endian.ENDIAN_BIG);
        value = new UUID(mostSignificantBits, leastSignificantBits);
    }

    /**
     * The usual 36-character text form.
     */
    @Override
    public String toString()
    {
        return value.toString();
    }
}
