// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.misc;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * A growable byte buffer; the data starts at index 0 of getBuffer(). On the wire it is a
 * little-endian UShort length followed by that many bytes.
 */
public class SerializableBuffer
{
    private byte[] buffer = new byte[0];
    private int dataLength;

    public byte[] getBuffer()
    {
        return buffer;
    }

    public int getDataLength()
    {
        return dataLength;
    }

    public void reset()
    {
        dataLength = 0;
    }

    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        int length = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        byte[] target = buffer.length < length ? new byte[length] : buffer;
        validator.validateBytesCopy(length, target, 0);
        buffer = target;
        dataLength = length;
    }
}
