// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.service;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Base of the response to an OpenServiceRequest. Its content, the id of the service opened, comes
 * before any subclass content; the id is always empty, the receiver's default service.
 */
public class OpenServiceResponse
{
    public OpenServiceResponse()
    {
    }

    /**
     * Writes the base content, for the sender of the response; subclass content is appended by
     * the caller after it.
     */
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendString("");
    }

    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        validator.validateString();
    }
}
