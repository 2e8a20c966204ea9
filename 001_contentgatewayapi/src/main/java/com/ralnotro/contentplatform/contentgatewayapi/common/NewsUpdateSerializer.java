package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about a NewsUpdate message block.
 */
public class NewsUpdateSerializer
{
    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, NewsUpdate newsUpdate) 
                throws MiddlewareException
    {
        // Older messages carry their own block version.
        if (messageValidator.getMessageVersion() <= 5) {
            // In these versions the block version must be exactly 1. Anything else fails with
            // STATUS_CODE_INVALID_VERSION.
            short version = messageValidator.validateUnsignedBinaryIntegralByte();
            if (version != 1) {
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_VERSION);
            }
        }
        
        // The order is fixed by the wire layout: flags, story, update ID, then the cookie list,
        // which is cleared before it is filled.
        newsUpdate.flags = messageValidator.validateUnsignedBinaryIntegralByte();
        NewsStorySerializer.deserialize(messageValidator, newsUpdate.newsStory);
        // The unsigned 16-bit update ID fits exactly in a char.
        newsUpdate.updateId = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        SubscriptionCookieListSerializer.deserialize(messageValidator, newsUpdate.subscriptionCookieList, true);
    }

}
