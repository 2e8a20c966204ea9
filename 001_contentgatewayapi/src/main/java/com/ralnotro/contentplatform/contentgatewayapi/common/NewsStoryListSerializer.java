package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsStory;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

/**
 * This class holds data about a List of NewsStory objects.
 */
public class NewsStoryListSerializer
{
    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, List<NewsStory> newsStoryList, boolean clearContainer) 
                throws MiddlewareException
    {
        // The count is read before the list is cleared, so a failure reading it leaves the list
        // unchanged. With the flag false, stories are appended.
        int newsStoryCount = messageValidator.validateUnsignedBinaryIntegralShort(0, 0xffff, MessageHandler.Endian.ENDIAN_LITTLE);

        if (clearContainer)
        {
            newsStoryList.clear();
        }

        for (int i = 0; i < newsStoryCount; i++)
        {
            // A new story is created per entry so that entries already added are never
            // overwritten.
            NewsStory item = new NewsStory();
            NewsStorySerializer.deserialize(messageValidator, item);
            newsStoryList.add(item);
        }
    }
}
