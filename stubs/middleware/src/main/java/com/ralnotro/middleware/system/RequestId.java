// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.system;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Identifies a request so its responses can be matched to it. Value 0 is the empty id, tied to no
 * request; new ids come from a process-wide counter starting at 1.
 */
public class RequestId
{
    private static final AtomicLong nextValue = new AtomicLong(1);

    private final long value;

    /**
     * A new id, different from every other id made by this constructor in this process.
     */
    public RequestId()
    {
        this(nextValue.getAndIncrement());
    }

    /**
     * The id with the given value, e.g. as read from the wire.
     */
    public RequestId(long value)
    {
        this.value = value;
    }

    public static RequestId generateEmptyRequestId()
    {
        return new RequestId(0);
    }

    public long getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof RequestId && ((RequestId) other).value == value;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(value);
    }
}
