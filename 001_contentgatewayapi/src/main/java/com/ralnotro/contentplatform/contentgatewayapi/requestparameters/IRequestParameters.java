package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Request parameters the client can write into a request body.
 */
public interface IRequestParameters
{
    void serialize(MessageBuilder builder) throws MiddlewareException;
}
