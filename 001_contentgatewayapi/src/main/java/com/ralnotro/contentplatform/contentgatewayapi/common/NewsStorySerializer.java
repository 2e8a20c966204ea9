package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsStory;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about a NewsStory message block.
 */
public class NewsStorySerializer
{

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, NewsStory newsStory) 
                throws MiddlewareException
    {
        // The order is fixed by the wire layout: symbol, field data, then the permission ID list,
        // which replaces any earlier list contents.
        newsStory.symbol = messageValidator.validateString();
        FieldDataSerializer.deserialize(messageValidator, newsStory.fieldData);
        PermissionIdListSerializer.deserialize(messageValidator, newsStory.permissionIdList, true);
    }
}
