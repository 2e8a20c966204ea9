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

    /**
     * Each half is byte-reversed, so its little-endian write puts the most significant byte first.
     */
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendULong(Long.reverseBytes(value.getMostSignificantBits()), MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendULong(Long.reverseBytes(value.getLeastSignificantBits()), MessageHandler.Endian.ENDIAN_LITTLE);
    }

    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        long mostSignificantBits = Long.reverseBytes(validator.validateUnsignedBinaryIntegral(8, MessageHandler.Endian.ENDIAN_LITTLE));
        long leastSignificantBits = Long.reverseBytes(validator.validateUnsignedBinaryIntegral(8, MessageHandler.Endian.ENDIAN_LITTLE));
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
