package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about the GetUniversalFieldHelperMapRequest message.
 */
public class GetUniversalFieldHelperMapRequest {

    // Methods

    /**
     * 
     * Serializes this message to the specified \ref MessageBuilder.
     * 
     * @param messageBuilder Specifies the builder for the \ref Message.
     * @throws MiddlewareException Message serialization failed.
     */
    public static void serialize(MessageBuilder messageBuilder) throws MiddlewareException
    {
        // The message has no content.
    }
}
