// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.application.Application;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.io.IOException;

/**
 * Starts the stand-in gateway with the shipped data on a free loopback port, heartbeats every
 * 100 ms, and gives each test a fresh client.
 */
abstract class GatewayTestBase
{
    static final String DATA_FILE = "data/gateway.txt";
    static final long TIMEOUT_MILLIS = 10000;

    ContentGatewayStub gateway;
    ContentGatewayClient client;

    @BeforeEach
    void startGateway() throws IOException
    {
        gateway = new ContentGatewayStub(0, DATA_FILE, 100);
        gateway.start();
        client = new ContentGatewayClient(new Application());
    }

    @AfterEach
    void stopGateway()
    {
        client.disconnect();
        gateway.stop();
    }

    StatusCode logOn(String userId, String password)
    {
        LogonRequest logonRequest = new LogonRequest();
        logonRequest.userId = userId;
        logonRequest.password = password;
        return client.connect("127.0.0.1", gateway.getPort(), logonRequest, TIMEOUT_MILLIS);
    }
}
