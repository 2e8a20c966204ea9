package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsResponseParameters;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about a NewsResponseParameters message block.
 */
public class NewsResponseParametersSerializer
{
    // Methods

    /**
     * Parses this request from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, NewsResponseParameters newsResponseParameters, boolean clearContainer) 
                throws MiddlewareException
    {
        // The block starts with its own version byte. That version replaces the validator's
        // message version for the rest of this parse.
        short messageVersion = messageValidator.validateUnsignedBinaryIntegralByte();
        messageValidator.setMessageVersion(messageVersion);
        NewsResponseParameters.deserialize(messageValidator, newsResponseParameters);
    }
}
