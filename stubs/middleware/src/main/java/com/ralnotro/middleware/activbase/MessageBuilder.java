// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

import com.ralnotro.middleware.StatusCode;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Writes a message sequentially into a growable byte buffer.
 */
public class MessageBuilder
{
    private byte[] buffer = new byte[64];
    private int length;
    private int messageVersion;

    public int getMessageVersion()
    {
        return messageVersion;
    }

    public void setMessageVersion(int messageVersion)
    {
        this.messageVersion = messageVersion;
    }

    public byte[] getMessage()
    {
        return buffer;
    }

    public int getLength()
    {
        return length;
    }

    public void appendUByte(short value) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value, 1, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    public void appendByte(byte value) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value, 1, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    public void appendBoolean(boolean value) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value ? 1 : 0, 1, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    public void appendUShort(char value, MessageHandler.Endian endian) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value, 2, endian);
    }

    public void appendUInt(long value, MessageHandler.Endian endian) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value, 4, endian);
    }

    public void appendInt(int value, MessageHandler.Endian endian) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value, 4, endian);
    }

    public void appendULong(long value, MessageHandler.Endian endian) throws MiddlewareException
    {
        appendUnsignedBinaryIntegral(value, 8, endian);
    }

    /**
     * Writes the low numberOfBytes bytes of value (0 to 8), little-endian.
     */
    public void appendUnsignedBinaryIntegral(long value, int numberOfBytes, MessageHandler.Endian endian) throws MiddlewareException
    {
        if (numberOfBytes < 0 || numberOfBytes > 8)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        ensureCapacity(numberOfBytes);
        for (int i = 0; i < numberOfBytes; i++)
            buffer[length + i] = (byte) (value >>> (i * 8));
        length += numberOfBytes;
    }

    /**
     * A string is written as its UTF-8 byte count (two bytes, little-endian), then the bytes.
     */
    public void appendString(String value) throws MiddlewareException
    {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0xFFFF)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        appendUShort((char) bytes.length, MessageHandler.Endian.ENDIAN_LITTLE);
        appendBytes(bytes, 0, bytes.length);
    }

    public void appendBytes(byte[] data, int offset, int length) throws MiddlewareException
    {
        ensureCapacity(length);
        System.arraycopy(data, offset, buffer, this.length, length);
        this.length += length;
    }

    private void ensureCapacity(int extra)
    {
        if (length + extra > buffer.length)
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + extra));
    }
}
