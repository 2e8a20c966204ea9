// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ClientConflationParameters;
import com.ralnotro.contentplatform.contentgatewayapi.ConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.ConflationParameters;
import com.ralnotro.contentplatform.contentgatewayapi.ConflationType;
import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;
import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationTrigger;
import com.ralnotro.contentplatform.contentgatewayapi.FeedConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.GetPattern;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.ContentGatewayInfoCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IConflationInfoCallback;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.UpdateClientConflationParametersRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.UpdateSubscriptionConflationParametersRequest;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternExRequestParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Conflation parameters kept by the gateway, its conflation info, and the changes it pushes.
 */
class ConflationTest extends GatewayTestBase
{
    private final BlockingQueue<ContentGatewayInfo> infos = new ArrayBlockingQueue<ContentGatewayInfo>(10);
    private final BlockingQueue<Object> changes = new ArrayBlockingQueue<Object>(10);
    private ConflationService conflation;

    @BeforeEach
    void logOn()
    {
        client.setContentGatewayInfoCallback(new ContentGatewayInfoCallbackAdapter()
        {
            @Override
            public void onContentGatewayInfoUpdate(ContentGatewayInfo contentGatewayInfo)
            {
                infos.offer(contentGatewayInfo);
            }
        });
        client.setConflationInfoCallback(new IConflationInfoCallback()
        {
            @Override
            public void onFeedConflationChange(FeedConflationInfo conflationInfo)
            {
                changes.offer(conflationInfo);
            }

            @Override
            public void onDynamicConflationChange(DynamicConflationInfo conflationInfo)
            {
                changes.offer(conflationInfo);
            }
        });
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        conflation = gateway.getService(ConflationService.class);
    }

    @Test
    void subscriptionConflationIsKeptAndAnUnknownCookieRefused() throws MiddlewareException
    {
        long cookie = watch(client, "IBM*");
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, updateSubscription(cookie, ConflationType.CONFLATION_TYPE_QUOTE, 500));
        ConflationParameters kept = conflation.getSubscriptionParameters(gateway.getSessions().get(0), cookie);
        assertEquals(ConflationType.CONFLATION_TYPE_QUOTE, kept.type);
        assertEquals(500, kept.interval);
        assertTrue(kept.shouldEnableDynamicConflation);

        MessageBuilder builder = builder();
        UpdateSubscriptionConflationParametersRequest.serialize(builder, Arrays.asList(cookie, cookie + 100), new ConflationParameters());
        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, send(MessageTypes.GATEWAY_REQUEST_UPDATE_SUBSCRIPTION_CONFLATION_PARAMETERS, builder));
        assertEquals(ConflationType.CONFLATION_TYPE_QUOTE, conflation.getSubscriptionParameters(gateway.getSessions().get(0), cookie).type);
    }

    /**
     * The info at logon carries the data's conflation; a feed subscriber gets the change of its
     * feed's interval.
     */
    @Test
    void feedConflationChangeReachesTheCallback() throws Exception
    {
        ConflationInfo info = infos.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS).conflationInfo;
        assertEquals(Arrays.asList(ConflationType.CONFLATION_TYPE_NONE, ConflationType.CONFLATION_TYPE_QUOTE,
            ConflationType.CONFLATION_TYPE_TRADE), info.conflationTypeList);
        assertEquals(Arrays.asList(100, 500, 1000, 5000), info.conflationIntervalList);
        assertTrue(info.isDynamicConflationAvailable);
        assertEquals(Collections.singletonMap((char) 0, 5000), info.feedConflationIntervalMap.get((short) 1));
        assertEquals(1000, info.feedConflationIntervalMap.get((short) 0).get((char) 2));

        MessageBuilder builder = builder();
        SubscribeFeedRequest.serialize(builder, new SubscribeFeedParameters());
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, send(MessageTypes.GATEWAY_REQUEST_SUBSCRIBE_FEED, builder));
        assertTrue(gateway.command("feedconflation 0 2 5000"));

        FeedConflationInfo change = assertInstanceOf(FeedConflationInfo.class, changes.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        assertEquals(0, change.permissionLevel);
        assertEquals(2, change.tableNumber);
        assertEquals(1000, change.previousConflationInterval);
        assertEquals(5000, change.conflationInterval);
    }

    /**
     * A watch request's subscription keeps the request's conflation parameters; an interval not
     * offered refuses the request and subscribes nothing.
     */
    @Test
    void dynamicConflationChangeReachesTheCallback() throws Exception
    {
        GetPattern.RequestParameters request = new GetPattern.RequestParameters();
        request.symbolPatternList.add(new SymbolId((char) 0, "MSFT.Q"));
        request.requestFlags = PatternExRequestParameters.REQUEST_FLAG_WATCH;
        request.conflationParameters = dynamic(ConflationType.CONFLATION_TYPE_QUOTE, 700);
        RealtimeResponseParameters response = new RealtimeResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_INVALID_PARAMETER, ContentGatewayClient.getPattern().sendRequest(client, request, response, TIMEOUT_MILLIS));
        assertTrue(gateway.getService(RealtimeService.class).getSubscriptions(gateway.getSessions().get(0)).isEmpty());
        request.conflationParameters.interval = 500;
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getPattern().sendRequest(client, request, response, TIMEOUT_MILLIS));
        long cookie = response.subscriptionCookie;
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, updateClient(20000));
        assertTrue(gateway.command("dynamicconflationchange " + cookie + " client trade 1000 15000"));

        DynamicConflationInfo change = assertInstanceOf(DynamicConflationInfo.class, changes.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        assertEquals(cookie, change.subscriptionCookie);
        assertEquals(ConflationType.CONFLATION_TYPE_TRADE, change.conflationType);
        assertEquals(1000, change.conflationInterval);
        assertEquals(ConflationType.CONFLATION_TYPE_TRADE, change.idealConflationType);
        assertEquals(1000, change.idealConflationInterval);
        assertEquals(500, change.previousConflationInterval);
        assertEquals(DynamicConflationTrigger.DYNAMIC_CONFLATION_TRIGGER_CLIENT, change.dynamicConflationTrigger);
        assertEquals(20000, change.clientBandwidthThreshold);
        assertEquals(15000, change.lastClientBandwidth);
    }

    /**
     * The type and interval, with dynamic conflation.
     */
    private static ConflationParameters dynamic(ConflationType type, int interval)
    {
        ConflationParameters parameters = new ConflationParameters();
        parameters.type = type;
        parameters.interval = interval;
        parameters.shouldEnableDynamicConflation = true;
        return parameters;
    }

    /**
     * Sets the subscription's conflation, with dynamic conflation.
     */
    private StatusCode updateSubscription(long cookie, ConflationType type, int interval) throws MiddlewareException
    {
        MessageBuilder builder = builder();
        UpdateSubscriptionConflationParametersRequest.serialize(builder, cookie, dynamic(type, interval));
        return send(MessageTypes.GATEWAY_REQUEST_UPDATE_SUBSCRIPTION_CONFLATION_PARAMETERS, builder);
    }

    private StatusCode updateClient(long bandwidthThreshold) throws MiddlewareException
    {
        ClientConflationParameters parameters = new ClientConflationParameters();
        parameters.bandwidthThreshold = bandwidthThreshold;
        MessageBuilder builder = builder();
        UpdateClientConflationParametersRequest.serialize(builder, parameters);
        return send(MessageTypes.GATEWAY_REQUEST_UPDATE_CLIENT_CONFLATION_PARAMETERS, builder);
    }

    private StatusCode send(char messageType, MessageBuilder builder)
    {
        return client.sendRequest(messageType, builder, new ArrayList<HeapMessage>(), TIMEOUT_MILLIS);
    }
}
