// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.GetPattern;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.RequestBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternExRequestParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.application.Application;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
        return logOn(client, userId, password);
    }

    StatusCode logOn(ContentGatewayClient someClient, String userId, String password)
    {
        LogonRequest logonRequest = new LogonRequest();
        logonRequest.userId = userId;
        logonRequest.password = password;
        return someClient.connect("127.0.0.1", gateway.getPort(), logonRequest, TIMEOUT_MILLIS);
    }

    /**
     * An empty builder at the client's protocol version.
     */
    MessageBuilder builder()
    {
        MessageBuilder builder = new MessageBuilder();
        builder.setMessageVersion(client.getProtocolVersion());
        return builder;
    }

    /**
     * Watches the pattern in table 0 with the request blocks given; returns the cookie.
     */
    static long watch(ContentGatewayClient someClient, String pattern, RequestBlock... requestBlocks)
    {
        GetPattern.RequestParameters parameters = new GetPattern.RequestParameters();
        parameters.symbolPatternList.add(new SymbolId((char) 0, pattern));
        parameters.requestBlockList.addAll(Arrays.asList(requestBlocks));
        parameters.requestFlags = PatternExRequestParameters.REQUEST_FLAG_WATCH;
        RealtimeResponseParameters response = new RealtimeResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getPattern().sendRequest(someClient, parameters, response, TIMEOUT_MILLIS));
        return response.subscriptionCookie;
    }
}
