// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.GetNewsStories;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetSubscriptionInfoRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetSubscriptionInfoResponse;
import com.ralnotro.contentplatform.contentgatewayapi.common.QuotaInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscriptionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.UserStats;
import com.ralnotro.contentplatform.contentgatewayapi.common.UserStatsMessageSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.application.Application;
import com.ralnotro.middleware.system.HeapMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Subscription info and user stats after the client subscribed to two realtime patterns, a feed
 * and a news query.
 */
class SubscriptionInfoTest extends GatewayTestBase
{
    @BeforeEach
    void subscribe() throws MiddlewareException
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        watch(client, "IBM*");                                      // IBM. and IBM.N
        watch(client, "IBM.N");
        MessageBuilder builder = builder();
        SubscribeFeedRequest.serialize(builder, new SubscribeFeedParameters());
        send(client, MessageTypes.GATEWAY_REQUEST_SUBSCRIBE_FEED, builder);
        GetNewsStories.RequestParameters news = new GetNewsStories.RequestParameters();
        news.query = "IBM*";
        assertEquals(StatusCode.STATUS_CODE_SUCCESS,
            ContentGatewayClient.getNewsStories().sendRequest(client, news, new GetNewsStories.ResponseParameters(), TIMEOUT_MILLIS));
    }

    @Test
    void subscriptionInfoListsWhatTheClientSubscribed() throws MiddlewareException
    {
        MessageBuilder builder = builder();
        GetSubscriptionInfoRequest.serialize(builder, (short) 0);
        SubscriptionInfo info = new SubscriptionInfo();
        GetSubscriptionInfoResponse.deserialize(validator(send(client, MessageTypes.GATEWAY_REQUEST_GET_SUBSCRIPTION_INFO, builder)), info);

        Map<SymbolId, Integer> symbols = new HashMap<SymbolId, Integer>();
        symbols.put(new SymbolId((char) 0, "IBM."), 1);
        symbols.put(new SymbolId((char) 0, "IBM.N"), 2);
        assertEquals(symbols, info.symbolSubscriptionMap);
        Map<Integer, Integer> tables = new HashMap<Integer, Integer>();
        for (int table : new int[] { 0, 2, 37 })
            tables.put(table, 1);
        assertEquals(tables, info.tableSubscriptionMap);
        assertEquals(1, info.feedSubscriptionCount);
        assertEquals(Collections.singletonMap("IBM*", 1), info.newsSubscriptionMap);
    }

    /**
     * Counted over the user's sessions: a second session of demo adds its subscription.
     */
    @Test
    void userStatsCountTheUsersSubscriptions() throws MiddlewareException
    {
        ContentGatewayClient second = new ContentGatewayClient(new Application());
        try
        {
            assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn(second, "demo", "demo"));
            watch(second, "MSFT.Q");
            UserStats stats = new UserStats();
            UserStatsMessageSerializer.deserialize(validator(send(client, MessageTypes.GATEWAY_REQUEST_GET_USER_STATS, builder())), stats);

            assertEquals(2, stats.quotaInfoList.size());
            assertQuota(stats.quotaInfoList.get(0), QuotaInfo.QuotaType.QUOTA_TYPE_SUBSCRIPTION_COOKIE, 20, 25, 5);
            assertQuota(stats.quotaInfoList.get(1), QuotaInfo.QuotaType.QUOTA_TYPE_SYMBOL_SUBSCRIPTION, 500, 550, 4);
        }
        finally
        {
            second.disconnect();
        }
    }

    private static void assertQuota(QuotaInfo quotaInfo, QuotaInfo.QuotaType type, long quota, long hardLimit, long localCount)
    {
        assertEquals(type, quotaInfo.type);
        assertEquals(quota, quotaInfo.quota);
        assertEquals(hardLimit, quotaInfo.hardLimit);
        assertEquals(localCount, quotaInfo.localCount);
        assertEquals(0, quotaInfo.remoteCount);
    }

    /**
     * The response to a successful request.
     */
    private static HeapMessage send(ContentGatewayClient client, char messageType, MessageBuilder builder)
    {
        List<HeapMessage> responses = new ArrayList<HeapMessage>();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, client.sendRequest(messageType, builder, responses, TIMEOUT_MILLIS));
        return responses.get(0);
    }

    private MessageValidator validator(HeapMessage response)
    {
        return new MessageValidator(response.getMessage(), response.getLength(), client.getProtocolVersion());
    }
}
