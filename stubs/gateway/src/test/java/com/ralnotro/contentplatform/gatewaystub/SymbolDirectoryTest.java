// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.GetSymbols;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.SymbolDirectoryResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.consts.EntityTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * The symbol directory over the shipped records: symbols ending in "." are the equity IBM. and
 * the indices DJI. and SPX.
 */
class SymbolDirectoryTest extends GatewayTestBase
{
    @BeforeEach
    void logOn()
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
    }

    @Test
    void symbolsAreFilteredByEntityType()
    {
        GetSymbols.RequestParameters request = new GetSymbols.RequestParameters();
        request.symbolPattern = "*.";
        request.entityTypeList = Arrays.asList(EntityTypes.ENTITY_TYPE_INDEX);
        GetSymbols.ResponseParameters response = new GetSymbols.ResponseParameters();

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getSymbols().sendRequest(client, request, response, TIMEOUT_MILLIS));
        Map<SymbolId, Integer> expected = new LinkedHashMap<SymbolId, Integer>();
        expected.put(new SymbolId((char) 2, "DJI."), EntityTypes.ENTITY_TYPE_INDEX);
        expected.put(new SymbolId((char) 2, "SPX."), EntityTypes.ENTITY_TYPE_INDEX);
        assertEquals(expected, response.symbolIdEntityTypeMap);

        request.entityTypeList = Arrays.asList(EntityTypes.ENTITY_TYPE_EQUITY, EntityTypes.ENTITY_TYPE_INDEX);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getSymbols().sendRequest(client, request, response, TIMEOUT_MILLIS));
        assertEquals(Arrays.asList(new SymbolId((char) 0, "IBM."), new SymbolId((char) 2, "DJI."), new SymbolId((char) 2, "SPX.")),
            new ArrayList<SymbolId>(response.symbolIdEntityTypeMap.keySet()));
    }

    @Test
    void aPostedRequestReachesTheCallback() throws InterruptedException
    {
        BlockingQueue<HeapMessage> responses = new ArrayBlockingQueue<HeapMessage>(10);
        client.setSymbolDirectoryResponsesCallback(new SymbolDirectoryResponsesCallbackAdapter()
        {
            @Override
            public void onGetSymbolsResponse(HeapMessage heapMessage)
            {
                responses.offer(heapMessage);
            }
        });
        GetSymbols.RequestParameters request = new GetSymbols.RequestParameters();
        request.symbolPattern = "IBM*";
        request.entityTypeList = Arrays.asList(EntityTypes.ENTITY_TYPE_EQUITY);

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getSymbols().postRequest(client, new RequestId(), request));
        HeapMessage message = responses.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(message);
        GetSymbols.ResponseParameters response = new GetSymbols.ResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getSymbols().deserialize(client, message, response));
        Map<SymbolId, Integer> expected = new LinkedHashMap<SymbolId, Integer>();
        expected.put(new SymbolId((char) 0, "IBM."), EntityTypes.ENTITY_TYPE_EQUITY);
        expected.put(new SymbolId((char) 0, "IBM.N"), EntityTypes.ENTITY_TYPE_EQUITY);
        assertEquals(expected, response.symbolIdEntityTypeMap);
    }
}
