// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

import com.ralnotro.middleware.StatusCode;

/**
 * A failed middleware operation, carrying its status.
 */
public class MiddlewareException extends Exception
{
    private final StatusCode statusCode;

    public MiddlewareException(StatusCode statusCode)
    {
        super(statusCode.toString());
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode()
    {
        return statusCode;
    }
}
