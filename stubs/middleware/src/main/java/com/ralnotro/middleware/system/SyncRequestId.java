// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.system;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Handle of a synchronous request whose responses are collected later. The client hands each
 * response for getRequestId() over with setResponse; getResponse takes them in arrival order.
 */
public class SyncRequestId
{
    private final RequestId requestId = new RequestId();
    private final Queue<HeapMessage> responses = new ArrayDeque<HeapMessage>();

    public RequestId getRequestId()
    {
        return requestId;
    }

    public synchronized void setResponse(HeapMessage response)
    {
        responses.add(response);
        notifyAll();
    }

    /**
     * Waits up to timeoutMillis for a response (not at all when it is 0 or less).
     *
     * @return the oldest response not yet taken, or null when the wait ran out
     * @throws MiddlewareException STATUS_CODE_FAILURE when the waiting thread is interrupted
     */
    public synchronized HeapMessage getResponse(long timeoutMillis) throws MiddlewareException
    {
        long start = System.nanoTime();
        while (responses.isEmpty())
        {
            long remainingMillis = timeoutMillis - (System.nanoTime() - start) / 1000000L;
            if (remainingMillis <= 0)
                return null;
            try
            {
                wait(remainingMillis);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE);
            }
        }
        return responses.poll();
    }
}
