// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.CommunicationCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.fieldtypes.DateTime;
import com.ralnotro.middleware.system.HeapMessage;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SessionTest extends GatewayTestBase
{
    @Test
    void heartbeatReachesTheCallback() throws InterruptedException
    {
        BlockingQueue<DateTime> heartbeats = new ArrayBlockingQueue<DateTime>(1000);
        client.setHeartbeatCallback(heartbeats::offer);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));

        DateTime serverTime = heartbeats.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(serverTime);
        assertTrue(serverTime.getDate().getYear() > 0);
    }

    @Test
    void unservedRequestIsUnrecognized()
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        List<HeapMessage> responses = new ArrayList<HeapMessage>();
        assertEquals(StatusCode.STATUS_CODE_UNRECOGNIZED,
            client.sendRequest(MessageTypes.GATEWAY_REQUEST_SUBSCRIBE_TABLE, new MessageBuilder(), responses, TIMEOUT_MILLIS));
        assertEquals(MessageTypes.GATEWAY_REQUEST_SUBSCRIBE_TABLE, responses.get(0).getMessageType());
    }

    @Test
    void gatewayGoingAwayCallsOnBreak() throws InterruptedException
    {
        CountDownLatch broken = new CountDownLatch(1);
        client.setCommunicationCallback(new CommunicationCallbackAdapter()
        {
            @Override
            public void onBreak()
            {
                broken.countDown();
            }
        });
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));

        gateway.stop();
        assertTrue(broken.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        assertEquals(ContentGatewayClient.State.STATE_DISCONNECTED, client.getState());
    }
}
