// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

import com.ralnotro.middleware.StatusCode;

import java.nio.charset.StandardCharsets;

/**
 * Reads a message sequentially. Reading past the end throws STATUS_CODE_INVALID_LENGTH; a
 * range-checked read of a value outside its range throws STATUS_CODE_INVALID_FORMAT.
 */
public class MessageValidator
{
    private byte[] buffer = new byte[0];
    private int start;
    private int end;
    private int position;
    private int messageVersion;

    public MessageValidator()
    {
    }

    public MessageValidator(byte[] buffer, int length)
    {
        initialize(buffer, length, 0);
    }

    public MessageValidator(byte[] buffer, int length, int messageVersion)
    {
        initialize(buffer, length, messageVersion);
    }

    public void initialize(byte[] buffer, int length, int messageVersion)
    {
        initialize(buffer, length, messageVersion, 0);
    }

    /**
     * Reads buffer[offset, offset + length).
     */
    public void initialize(byte[] buffer, int length, int messageVersion, int offset)
    {
        this.buffer = buffer;
        this.start = offset;
        this.end = offset + length;
        this.position = offset;
        this.messageVersion = messageVersion;
    }

    public int getMessageVersion()
    {
        return messageVersion;
    }

    public void setMessageVersion(int messageVersion)
    {
        this.messageVersion = messageVersion;
    }

    public boolean isEndOfMessage()
    {
        return position >= end;
    }

    /**
     * Bytes read so far.
     */
    public int getPosition()
    {
        return position - start;
    }

    public int getRemaining()
    {
        return end - position;
    }

    public boolean validateBoolean() throws MiddlewareException
    {
        return validateUnsignedBinaryIntegral(1, 0, 1, MessageHandler.Endian.ENDIAN_LITTLE) != 0;
    }

    public String validateString() throws MiddlewareException
    {
        int byteCount = validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        need(byteCount);
        String value = new String(buffer, position, byteCount, StandardCharsets.UTF_8);
        position += byteCount;
        return value;
    }

    public short validateUnsignedBinaryIntegralByte() throws MiddlewareException
    {
        return (short) validateUnsignedBinaryIntegral(1, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    public short validateUnsignedBinaryIntegralByte(MessageHandler.Endian endian) throws MiddlewareException
    {
        return (short) validateUnsignedBinaryIntegral(1, endian);
    }

    public short validateUnsignedBinaryIntegralByte(long min, long max) throws MiddlewareException
    {
        return (short) validateUnsignedBinaryIntegral(1, min, max, MessageHandler.Endian.ENDIAN_LITTLE);
    }

    public char validateUnsignedBinaryIntegralShort(MessageHandler.Endian endian) throws MiddlewareException
    {
        return (char) validateUnsignedBinaryIntegral(2, endian);
    }

    public char validateUnsignedBinaryIntegralShort(long min, long max, MessageHandler.Endian endian) throws MiddlewareException
    {
        return (char) validateUnsignedBinaryIntegral(2, min, max, endian);
    }

    public long validateUnsignedBinaryIntegralInt(MessageHandler.Endian endian) throws MiddlewareException
    {
        return validateUnsignedBinaryIntegral(4, endian);
    }

    public long validateUnsignedBinaryIntegralInt(long min, long max, MessageHandler.Endian endian) throws MiddlewareException
    {
        return validateUnsignedBinaryIntegral(4, min, max, endian);
    }

    /**
     * Reads a little-endian unsigned integer of 0 to 8 bytes; 0 bytes reads nothing and gives 0.
     */
    public long validateUnsignedBinaryIntegral(int numberOfBytes, MessageHandler.Endian endian) throws MiddlewareException
    {
        if (numberOfBytes < 0 || numberOfBytes > 8)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        need(numberOfBytes);
        long value = 0;
        for (int i = 0; i < numberOfBytes; i++)
            value |= (buffer[position + i] & 0xFFL) << (i * 8);
        position += numberOfBytes;
        return value;
    }

    private long validateUnsignedBinaryIntegral(int numberOfBytes, long min, long max, MessageHandler.Endian endian) throws MiddlewareException
    {
        long value = validateUnsignedBinaryIntegral(numberOfBytes, endian);
        if (value < min || value > max)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        return value;
    }

    public void validateBytesCopy(int length, byte[] destination, int destinationOffset) throws MiddlewareException
    {
        need(length);
        System.arraycopy(buffer, position, destination, destinationOffset, length);
        position += length;
    }

    public void validateBytes(int length) throws MiddlewareException
    {
        need(length);
        position += length;
    }

    private void need(int count) throws MiddlewareException
    {
        if (count < 0 || count > end - position)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
    }
}
