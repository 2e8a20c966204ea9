// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.FieldListValidator;
import com.ralnotro.contentplatform.contentgatewayapi.GetEqual;
import com.ralnotro.contentplatform.contentgatewayapi.GetFirst;
import com.ralnotro.contentplatform.contentgatewayapi.GetMatch;
import com.ralnotro.contentplatform.contentgatewayapi.GetMultiplePatternMatch;
import com.ralnotro.contentplatform.contentgatewayapi.GetMultiplePatternMatchList;
import com.ralnotro.contentplatform.contentgatewayapi.GetNext;
import com.ralnotro.contentplatform.contentgatewayapi.GetPattern;
import com.ralnotro.contentplatform.contentgatewayapi.RealtimeRequestHelper;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.RealtimeResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdateHelper;
import com.ralnotro.contentplatform.contentgatewayapi.common.RequestBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.ResponseBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.SubscribeFeedResponse;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.UnsubscribeCookieSymbolIdListRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator.Field;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.IRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternExRequestParameters;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;
import com.ralnotro.middleware.system.SyncRequestId;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class RealtimeTest extends GatewayTestBase
{
    private final BlockingQueue<HeapMessage> updates = new ArrayBlockingQueue<HeapMessage>(100);
    private final BlockingQueue<HeapMessage> posted = new ArrayBlockingQueue<HeapMessage>(10);

    @BeforeEach
    void logOnWithCallbacks()
    {
        client.setRealtimeResponsesCallback(new RealtimeResponsesCallbackAdapter()
        {
            @Override
            public void onRecordUpdate(HeapMessage heapMessage)
            {
                updates.offer(heapMessage);
            }

            @Override
            public void onGetFirstResponse(HeapMessage heapMessage)
            {
                posted.offer(heapMessage);
            }
        });
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
    }

    @Test
    void getEqualAnswersEachKeyWithTheFieldsAsked() throws MiddlewareException
    {
        GetEqual.RequestParameters parameters = new GetEqual.RequestParameters();
        parameters.symbolIdList.addAll(Arrays.asList(key(0, "IBM."), key(0, "XYZ."), key(0, "ORCL.N")));
        parameters.requestBlockList.add(block(12, 311, 5));
        List<ResponseBlock> blocks = send(ContentGatewayClient.getEqual(), parameters);

        assertEquals("IBM.,STATUS_CODE_NOT_FOUND XYZ.,ORCL.N", symbols(blocks));
        assertEquals("{12=107.75 TICK_DOWN TREND_UP TREND_DOWN, 311=International Business Machines, 5=107.76 TICK_UNDEFINED TREND_UNDEFINED TREND_UNDEFINED}",
            fields(blocks.get(0).fieldData).toString());
        assertEquals("{12=112.30 TICK_DOWN TREND_DOWN TREND_DOWN, 311=Oracle Corp, 5=status 2}", fields(blocks.get(2).fieldData).toString());
    }

    @Test
    void getMatchGivesTheExactOrTheNearestRecord()
    {
        GetMatch.RequestParameters parameters = new GetMatch.RequestParameters();
        parameters.symbolIdList.addAll(Arrays.asList(key(0, "IBM.N"), key(0, "IBM.Z"), key(0, "MS"), key(5, "IBM.")));
        List<ResponseBlock> blocks = send(ContentGatewayClient.getMatch(), parameters);

        assertEquals("IBM.N,IBM.N,MSFT.Q,STATUS_CODE_NOT_FOUND IBM.", symbols(blocks));
        assertEquals("MS", blocks.get(2).requestedKey.symbol);
    }

    @Test
    void getNextAndGetPreviousStopAtTheCountAndTheTableEnd()
    {
        assertEquals("IBM.,IBM.N", symbols(send(ContentGatewayClient.getNext(), next("AAPL.Q", 2))));
        assertEquals("ORCL.N", symbols(send(ContentGatewayClient.getNext(), next("MSFT.Q", 5))));
        assertEquals("STATUS_CODE_NOT_FOUND ORCL.N", symbols(send(ContentGatewayClient.getNext(), next("ORCL.N", 3))));
        assertEquals("IBM.,AAPL.Q", symbols(send(ContentGatewayClient.getPrevious(), next("IBM.N", 5))));
    }

    @Test
    void patternsMatchWildcardsAndExclusions() throws MiddlewareException
    {
        GetPattern.RequestParameters parameters = new GetPattern.RequestParameters();
        parameters.symbolPatternList.addAll(Arrays.asList(key('%', "*"), key(0, "IBM*"), key(0, "ZZ*")));
        parameters.requestBlockList.add(block(311, 1293));
        List<ResponseBlock> blocks = send(ContentGatewayClient.getPattern(), parameters);
        assertEquals("L,N,Q,US,IBM.,IBM.N,STATUS_CODE_NOT_FOUND ZZ*", symbols(blocks));
        assertEquals("{311=New York Stock Exchange, 1293=America/New_York}", fields(blocks.get(1).fieldData).toString());

        GetMultiplePatternMatch.RequestParameters exclusion = new GetMultiplePatternMatch.RequestParameters();
        exclusion.tableNumber = 0;
        exclusion.symbolPattern = "*~(.Q)";
        assertEquals("IBM.,IBM.N,ORCL.N", symbols(send(ContentGatewayClient.getMultiplePatternMatch(), exclusion)));

        GetMultiplePatternMatchList.RequestParameters list = new GetMultiplePatternMatchList.RequestParameters();
        list.tableNumber = 0;
        list.symbolPatternList.addAll(Arrays.asList("~(IBM)*", "*.N"));
        list.requestFlags = PatternExRequestParameters.REQUEST_FLAG_REVERSE_ORDER;
        assertEquals("ORCL.N,MSFT.Q,AAPL.Q,ORCL.N,IBM.N", symbols(send(ContentGatewayClient.getMultiplePatternMatchList(), list)));
    }

    @Test
    void watchedRecordChangeReachesOnRecordUpdate() throws Exception
    {
        watch(client, "IBM*", block(12, 13));
        gateway.command("update 0 IBM. 12=trational:107.80:up:up:up 1=uint:600");

        RecordUpdate recordUpdate = nextUpdate();
        assertEquals("IBM.", recordUpdate.symbolId.symbol);
        assertEquals(1, recordUpdate.updateId);
        assertEquals("{12=107.80 TICK_UP TREND_UP TREND_UP}", fields(recordUpdate.fieldData).toString());
    }

    @Test
    void afterUnsubscribeNoMoreUpdatesArrive() throws Exception
    {
        long ibmCookie = watch(client, "IBM*", block());
        watch(client, "MSFT*", block());
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, unsubscribe(ibmCookie, key(0, "IBM.N")));
        gateway.command("update 0 IBM.N 13=uint:7");
        gateway.command("update 0 IBM. 13=uint:8");
        assertEquals("IBM. {13=8}", describe(nextUpdate()));

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, unsubscribe(ibmCookie));
        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, unsubscribe(ibmCookie));
        gateway.command("update 0 IBM. 13=uint:9");
        gateway.command("update 0 MSFT.Q 13=uint:10");
        assertEquals("MSFT.Q {13=10}", describe(nextUpdate()));
    }

    @Test
    void feedSubscriptionCoversEveryTable() throws Exception
    {
        MessageBuilder builder = builder();
        SubscribeFeedRequest.serialize(builder, new SubscribeFeedParameters());
        List<HeapMessage> responses = new ArrayList<HeapMessage>();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS,
            client.sendRequest(MessageTypes.GATEWAY_REQUEST_SUBSCRIBE_FEED, builder, responses, TIMEOUT_MILLIS));
        long[] cookie = new long[1];
        SubscribeFeedResponse.deserialize(new MessageValidator(responses.get(0).getMessage(), responses.get(0).getLength(),
            client.getProtocolVersion()), cookie);
        assertNotEquals(0, cookie[0]);

        gateway.command("update 2 DJI. 12=rational:38800.5");
        assertEquals("DJI. {12=38800.5}", describe(nextUpdate()));
    }

    /**
     * GetFirst and GetLast give the ends of a table, through the posted and the SyncRequestId
     * forms.
     */
    @Test
    void postedAndSyncRequestsReachTheirAnswers() throws Exception
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getFirst().postRequest(client, new RequestId(), table(0)));
        HeapMessage response = posted.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(response);
        GetFirst.ResponseParameters first = new GetFirst.ResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getFirst().deserialize(client, response, first));
        assertEquals("AAPL.Q", symbols(first.responseBlockList));

        SyncRequestId syncRequestId = new SyncRequestId();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getLast().sendRequest(client, syncRequestId, table(0)));
        RealtimeResponseParameters last = new RealtimeResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getLast().getResponse(client, syncRequestId, last, TIMEOUT_MILLIS));
        assertEquals("ORCL.N", symbols(last.responseBlockList));
        assertEquals("STATUS_CODE_NOT_FOUND ", symbols(send(ContentGatewayClient.getFirst(), table(5))));
    }

    private <P extends IRequestParameters> List<ResponseBlock> send(RealtimeRequestHelper<P> helper, P parameters)
    {
        RealtimeResponseParameters response = new RealtimeResponseParameters();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, helper.sendRequest(client, parameters, response, TIMEOUT_MILLIS));
        return response.responseBlockList;
    }

    private StatusCode unsubscribe(long cookie, SymbolId... keys) throws MiddlewareException
    {
        MessageBuilder builder = builder();
        UnsubscribeCookieSymbolIdListRequest.serialize(builder, cookie, Arrays.asList(keys));
        return client.sendRequest(MessageTypes.GATEWAY_REQUEST_UNSUBSCRIBE_COOKIE_SYMBOL, builder, new ArrayList<HeapMessage>(), TIMEOUT_MILLIS);
    }

    private RecordUpdate nextUpdate() throws InterruptedException
    {
        HeapMessage message = updates.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(message);
        RecordUpdate recordUpdate = new RecordUpdate();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, RecordUpdateHelper.deserialize(client, message, recordUpdate));
        return recordUpdate;
    }

    private String describe(RecordUpdate recordUpdate) throws MiddlewareException
    {
        return recordUpdate.symbolId.symbol + " " + fields(recordUpdate.fieldData);
    }

    /**
     * The blocks' response symbols, each failed one after its status.
     */
    private static String symbols(List<ResponseBlock> blocks)
    {
        return blocks.stream().map(block -> (block.isValidResponse() ? "" : block.statusCode + " ") + block.responseKey.symbol)
            .collect(Collectors.joining(","));
    }

    /**
     * Each field's value, or "status n" for a field without one, in field list order.
     */
    private Map<Integer, String> fields(FieldData fieldData) throws MiddlewareException
    {
        FieldListValidator validator = new FieldListValidator(client);
        validator.initialize(fieldData);
        Map<Integer, String> fields = new LinkedHashMap<Integer, String>();
        for (Field field : validator)
            fields.put(field.fieldId, field.fieldStatus == 0 ? field.fieldType.toString() : "status " + field.fieldStatus);
        return fields;
    }

    private static SymbolId key(int tableNumber, String symbol)
    {
        return new SymbolId((char) tableNumber, symbol);
    }

    private static RequestBlock block(Integer... fieldIds)
    {
        RequestBlock requestBlock = new RequestBlock();
        requestBlock.fieldIdList.addAll(Arrays.asList(fieldIds));
        return requestBlock;
    }

    private static GetFirst.RequestParameters table(int tableNumber)
    {
        GetFirst.RequestParameters parameters = new GetFirst.RequestParameters();
        parameters.tableNumber = (char) tableNumber;
        return parameters;
    }

    private static GetNext.RequestParameters next(String symbol, int count)
    {
        GetNext.RequestParameters parameters = new GetNext.RequestParameters();
        parameters.symbolId = key(0, symbol);
        parameters.count = (char) count;
        return parameters;
    }
}
