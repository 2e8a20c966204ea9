// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.CommunicationCallbackAdapter;
import com.ralnotro.middleware.StatusCode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LogonTest extends GatewayTestBase
{
    private static final String LOGON_VERSION_PROPERTY = "activ.contentgatewayapi.LogonVersion";

    @Test
    void logOnTakesTheGatewayVersionsAndSendsTheInfo() throws InterruptedException
    {
        CountDownLatch connected = new CountDownLatch(1);
        BlockingQueue<ContentGatewayInfo> infos = new ArrayBlockingQueue<ContentGatewayInfo>(10);
        client.setCommunicationCallback(new CommunicationCallbackAdapter()
        {
            @Override
            public void onConnect()
            {
                connected.countDown();
            }
        });
        client.setContentGatewayInfoCallback(infos::offer);

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        assertEquals(ContentGatewayClient.State.STATE_LOGGED_ON, client.getState());
        assertEquals(12, client.getProtocolVersion());
        assertEquals(3, client.getTimeSeriesProtocolVersion());
        assertEquals(2, client.getSymbolDirectoryProtocolVersion());
        assertTrue(connected.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));

        ContentGatewayInfo info = infos.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(info);
        assertEquals("1.0 stand-in gateway", info.version);
        assertEquals(ContentGatewayInfo.SERVICE_STATE_ONLINE, info.serviceState);
        assertTrue(info.isHistoryServiceAvailable && info.isSymbolDirectoryServiceAvailable && info.isNewsServerServiceAvailable);
        assertEquals(Arrays.asList((short) 0, (short) 1, (short) 2), info.permissionLevelList);
    }

    @Test
    void wrongPasswordOrUnknownUserIsRefused()
    {
        assertEquals(StatusCode.STATUS_CODE_ACCESS_DENIED, logOn("demo", "wrong"));
        assertEquals(ContentGatewayClient.State.STATE_DISCONNECTED, client.getState());
        assertEquals(StatusCode.STATUS_CODE_ACCESS_DENIED, logOn("nobody", "demo"));
        assertEquals(ContentGatewayClient.State.STATE_DISCONNECTED, client.getState());
    }

    /**
     * Logon version 6 sends the password as a Base64 SHA1 digest; versions below 5 are positional.
     */
    @ParameterizedTest
    @ValueSource(strings = { "6", "4", "1" })
    void otherLogonVersionsAreAccepted(String logonVersion)
    {
        System.setProperty(LOGON_VERSION_PROPERTY, logonVersion);
        try
        {
            assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("alice", "alice-secret"));
            client.disconnect();
            assertEquals(StatusCode.STATUS_CODE_ACCESS_DENIED, logOn("alice", "demo"));
        }
        finally
        {
            System.clearProperty(LOGON_VERSION_PROPERTY);
        }
    }

    @Test
    void loggingOffDeliversTheStats() throws InterruptedException
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
        client.incrementFieldListValidatorConstructorCount();
        client.incrementFieldListValidatorConstructorCount();
        client.disconnect();

        LogonService logonService = gateway.getService(LogonService.class);
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (logonService.getLastStats() == null && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        LogonService.Stats stats = logonService.getLastStats();
        assertNotNull(stats);
        assertEquals("demo", stats.userId);
        assertEquals(2, stats.fieldListValidatorConstructorCalls);
        assertEquals(0, stats.fieldListValidatorFailures);
    }
}
