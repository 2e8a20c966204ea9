// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator;
import com.ralnotro.contentplatform.contentgatewayapi.GetNewsStories;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.NewsResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdateHelper;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsStory;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * News stories from the shipped data and a story added through a command.
 */
class NewsTest extends GatewayTestBase
{
    @BeforeEach
    void logOn()
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
    }

    @Test
    void storiesMatchingTheQuery() throws MiddlewareException
    {
        GetNewsStories.ResponseParameters response = query("IBM*");

        assertEquals(2, response.newsStoryList.size());
        NewsStory story = response.newsStoryList.get(1);
        assertEquals("IBM.N", story.symbol);
        assertEquals(Collections.singletonList((char) 5), story.permissionIdList);
        assertEquals("IBM wins a cloud contract", field(story.fieldData, 400));
        assertEquals("2024-03-08 12:30:00", field(story.fieldData, 401));
    }

    @Test
    void anAddedStoryReachesTheSessionsWhoseQueryItMatches() throws InterruptedException, MiddlewareException
    {
        BlockingQueue<HeapMessage> updates = new ArrayBlockingQueue<HeapMessage>(10);
        client.setNewsResponsesCallback(new NewsResponsesCallbackAdapter()
        {
            @Override
            public void onNewsUpdate(HeapMessage heapMessage)
            {
                updates.offer(heapMessage);
            }
        });
        query("AAPL*");                                             // cookie 1
        query("IBM.N");                                             // cookie 2
        query("*");                                                 // cookie 3

        assertTrue(gateway.command("news IBM.N permissions=5,7 400=text:IBM%20names%20a%20new%20CFO"));
        HeapMessage message = updates.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(message);
        NewsUpdate update = new NewsUpdate();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, NewsUpdateHelper.deserialize(client, message, update));
        assertEquals("IBM.N", update.newsStory.symbol);
        assertEquals(Arrays.asList((char) 5, (char) 7), update.newsStory.permissionIdList);
        assertEquals("IBM names a new CFO", field(update.newsStory.fieldData, 400));
        assertEquals(Arrays.asList(2L, 3L), update.subscriptionCookieList);
        assertTrue(update.isNewRecord());

        assertEquals(5, query("*").newsStoryList.size());        // 4 from the data and the added one
    }

    private GetNewsStories.ResponseParameters query(String query)
    {
        GetNewsStories.RequestParameters request = new GetNewsStories.RequestParameters();
        request.query = query;
        GetNewsStories.ResponseParameters response = new GetNewsStories.ResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getNewsStories().sendRequest(client, request, response, TIMEOUT_MILLIS));
        return response;
    }

    private String field(FieldData fieldData, int fieldId) throws MiddlewareException
    {
        FieldListValidator fields = new FieldListValidator(client);
        fields.initialize(fieldData);
        return fields.getField(fieldId).fieldType.toString();
    }
}
