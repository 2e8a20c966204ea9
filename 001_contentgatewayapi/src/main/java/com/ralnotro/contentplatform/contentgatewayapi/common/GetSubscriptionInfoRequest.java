package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about a GetSubscriptionInfoRequest message.
 */
public class GetSubscriptionInfoRequest
{
    // Methods

    /**
     * Serializes this message to the specified \ref MessageBuilder.
     *
     * @param messageBuilder  Specifies the builder for the \ref Message.
     * @throws MiddlewareException Message serialization failed.
     */
    public static void serialize(MessageBuilder messageBuilder, short feedPermissionLevel) throws MiddlewareException {
        // The feed permission level is the only content of the request. It is written as one
        // unsigned byte, so only values 0 to 255 fit.
        messageBuilder.appendUByte(feedPermissionLevel);     // FeedPermissionLevel
    }
}
