// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.system;

import com.ralnotro.middleware.StatusCode;

import java.util.Arrays;

/**
 * One message: its body bytes, message type, status and the id of the request it belongs to.
 * The body is copied, so the caller may reuse its array.
 */
public class HeapMessage
{
    private final byte[] message;
    private final int length;
    private final RequestId requestId;
    private final char messageType;
    private final StatusCode statusCode;

    /**
     * A message with status STATUS_CODE_SUCCESS.
     */
    public HeapMessage(byte[] message, int length, RequestId requestId, char messageType)
    {
        this(message, length, requestId, messageType, StatusCode.STATUS_CODE_SUCCESS);
    }

    public HeapMessage(byte[] message, int length, RequestId requestId, char messageType, StatusCode statusCode)
    {
        this.message = Arrays.copyOf(message, length);
        this.length = length;
        this.requestId = requestId;
        this.messageType = messageType;
        this.statusCode = statusCode;
    }

    /**
     * The body; exactly getLength() bytes long.
     */
    public byte[] getMessage()
    {
        return message;
    }

    public int getLength()
    {
        return length;
    }

    public char getMessageType()
    {
        return messageType;
    }

    public StatusCode getStatusCode()
    {
        return statusCode;
    }

    public RequestId getRequestId()
    {
        return requestId;
    }
}
