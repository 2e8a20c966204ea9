// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.service;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Base of a request that opens a service. Its content, the id of the service to open, comes
 * before any subclass content; the id is always empty, for the default service of the receiver.
 */
public class OpenServiceRequest
{
    /** The frame type of an open-service (logon) request and its response. */
    public static final char MESSAGE_TYPE = 0x0004;

    public OpenServiceRequest()
    {
    }

    /**
     * Writes the service id as a string.
     */
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendString("");
    }

    /**
     * Reads what serialize writes, for the receiver of the request.
     */
    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        validator.validateString();
    }
}
