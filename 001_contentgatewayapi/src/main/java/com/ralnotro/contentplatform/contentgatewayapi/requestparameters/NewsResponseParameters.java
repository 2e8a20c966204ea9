package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.NewsStoryListSerializer;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * The stories returned by a news stories request.
 */
public class NewsResponseParameters
{
    public List<NewsStory> newsStoryList = new ArrayList<NewsStory>();

    public NewsResponseParameters()
    {
    }

    /**
     * Reads the story list, which replaces the previous contents.
     */
    public static void deserialize(MessageValidator messageValidator, NewsResponseParameters newsResponseParameters) throws MiddlewareException
    {
        NewsStoryListSerializer.deserialize(messageValidator, newsResponseParameters.newsStoryList, true);
    }
}
