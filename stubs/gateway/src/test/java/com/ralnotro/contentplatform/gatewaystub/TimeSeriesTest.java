// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayClient;
import com.ralnotro.contentplatform.contentgatewayapi.GetHistory;
import com.ralnotro.contentplatform.contentgatewayapi.GetIntraday;
import com.ralnotro.contentplatform.contentgatewayapi.GetTicks;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.TimeSeriesResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldFilterType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.HistoryBar;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.IntradayBar;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.Period;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.PeriodType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.RecordFilterType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.SeriesType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.Tick;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.TickType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.DateTime;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * Ticks, intraday bars and history bars of IBM.N from the shipped data.
 */
class TimeSeriesTest extends GatewayTestBase
{
    @BeforeEach
    void logOn()
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
    }

    @Test
    void ticksOfARangeComeInPartsThroughGetNext()
    {
        TimeSeriesRequestParameters request = request("IBM.N", SeriesType.TICK_SERIES_TYPE, "2024-03-08T09:30:00", "2024-03-08T09:35:00");
        TimeSeriesCookie cookie = new TimeSeriesCookie();
        GetTicks.ResponseParameters response = new GetTicks.ResponseParameters();
        List<StatusCode> statuses = new ArrayList<StatusCode>();
        List<Tick> ticks = new ArrayList<Tick>();

        statuses.add(ContentGatewayClient.getTicks().sendGetFirstRequest(client, request, cookie, response, TIMEOUT_MILLIS));
        ticks.addAll(response.itemList);
        while (statuses.get(statuses.size() - 1) == StatusCode.STATUS_CODE_PENDING)
        {
            statuses.add(ContentGatewayClient.getTicks().sendGetNextRequest(client, cookie, response, TIMEOUT_MILLIS));
            ticks.addAll(response.itemList);
        }

        assertEquals(Arrays.asList(StatusCode.STATUS_CODE_PENDING, StatusCode.STATUS_CODE_PENDING, StatusCode.STATUS_CODE_SUCCESS), statuses);
        assertEquals(13, ticks.size());
        assertTick(ticks.get(0), "09:30:00", TickType.TICK_TYPE_TRADE, "107.20", "500", "N", "O");
        assertTick(ticks.get(2), "09:30:00.500", TickType.TICK_TYPE_ASK, "107.22", "300", "N", "");
        assertTick(ticks.get(7), "09:31:00", TickType.TICK_TYPE_TRADE_NON_REGULAR, "107.24", "50", "N", "T");
        assertTick(ticks.get(12), "09:33:00", TickType.TICK_TYPE_TRADE, "107.31", "200", "N", "");
        assertEquals(8, ticks.get(12).getDate().getDay());
    }

    /**
     * The posted GetFirst and GetNext reach the callback; regular trades only.
     */
    @Test
    void postedTickRequestsReachTheCallback() throws InterruptedException
    {
        BlockingQueue<HeapMessage> responses = new ArrayBlockingQueue<HeapMessage>(10);
        client.setTimeSeriesResponsesCallback(new TimeSeriesResponsesCallbackAdapter()
        {
            @Override
            public void onGetFirstTicksResponse(HeapMessage heapMessage)
            {
                responses.offer(heapMessage);
            }

            @Override
            public void onGetNextTicksResponse(HeapMessage heapMessage)
            {
                responses.offer(heapMessage);
            }
        });
        TimeSeriesRequestParameters request = request("IBM.N", SeriesType.TICK_SERIES_TYPE, "2024-03-08T09:30:00", "2024-03-08T09:35:00");
        request.recordFilterType = RecordFilterType.TICK_RECORD_FILTER_TYPE_REGULAR_TRADES;
        TimeSeriesCookie cookie = new TimeSeriesCookie();
        GetTicks.ResponseParameters response = new GetTicks.ResponseParameters();

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getTicks().postGetFirstRequest(client, new RequestId(), request));
        HeapMessage first = responses.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(first);
        assertEquals(StatusCode.STATUS_CODE_PENDING, first.getStatusCode());
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getTicks().deserialize(client, first, cookie, response));
        assertEquals(5, response.itemList.size());

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getTicks().postGetNextRequest(client, new RequestId(), cookie));
        HeapMessage next = responses.poll(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        assertNotNull(next);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, next.getStatusCode());
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getTicks().deserialize(client, next, cookie, response));
        assertEquals(2, response.itemList.size());
        assertTick(response.itemList.get(0), "09:32:00", TickType.TICK_TYPE_TRADE, "107.30", "400", "N", "");
        assertTick(response.itemList.get(1), "09:33:00", TickType.TICK_TYPE_TRADE, "107.31", "200", "N", "");
    }

    /**
     * One-minute bars as in the data, and the 5-minute bars made from them.
     */
    @Test
    void intradayBarsCarryTheDataFields()
    {
        TimeSeriesRequestParameters request = request("IBM.N", SeriesType.INTRADAY_SERIES_TYPE_1_MINUTE, "2024-03-08T09:30:00", "2024-03-08T09:34:00");
        request.recordFilterType = RecordFilterType.INTRADAY_RECORD_FILTER_TYPE_ALL_PLUS_VWAP;
        request.fieldFilterType = FieldFilterType.INTRADAY_FIELD_FILTER_TYPE_FULL_BAR;
        GetIntraday.ResponseParameters response = new GetIntraday.ResponseParameters();

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getIntraday().sendGetFirstRequest(client, request, new TimeSeriesCookie(), response, TIMEOUT_MILLIS));
        assertEquals(5, response.itemList.size());
        assertEquals("2024-03-08 09:30:00,107.20,107.25,107.18,107.25,1100,428.88,118316.00,7,0", response.itemList.get(0).toString());
        IntradayBar lastBar = response.itemList.get(4);
        assertEquals("2024-03-08 09:34:00", lastBar.getDateTime().toString());
        assertEquals(IntradayBar.NONE_REGULAR_TRADE_BIT, lastBar.getFlag());

        request.seriesType = SeriesType.INTRADAY_SERIES_TYPE_5_MINUTE;
        request.periodList.get(1).dateTime = dateTime("2024-03-08T09:40:00");
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getIntraday().sendGetFirstRequest(client, request, new TimeSeriesCookie(), response, TIMEOUT_MILLIS));
        assertEquals(2, response.itemList.size());
        assertEquals("2024-03-08 09:30:00,107.20,107.33,107.18,107.33,2150,1287.16,230978.00,16,0", response.itemList.get(0).toString());
        assertEquals("2024-03-08 09:35:00,107.33,107.45,107.32,107.44,1450,859.06,155710.00,8,0", response.itemList.get(1).toString());
    }

    /**
     * Daily bars with the optional fields the data gives, and the weekly bars made from them.
     */
    @Test
    void historyBarsCarryTheDataFields()
    {
        TimeSeriesRequestParameters request = request("IBM.N", SeriesType.HISTORY_SERIES_TYPE_DAILY, "2024-03-06T00:00:00", "2024-03-08T00:00:00");
        request.fieldFilterType = FieldFilterType.HISTORY_FIELD_FILTER_TYPE_FULL_BAR;
        GetHistory.ResponseParameters response = new GetHistory.ResponseParameters();

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getHistory().sendGetFirstRequest(client, request, new TimeSeriesCookie(), response, TIMEOUT_MILLIS));
        assertEquals(3, response.itemList.size());
        assertEquals("2024-03-06,104.20,106.00,104.00,105.80,4501200,0,0,0,55102", response.itemList.get(0).toString());
        HistoryBar bar = response.itemList.get(2);
        assertEquals("2024-03-08,107.20,108.10,106.90,107.75,5226800,107.5012,561902310.50,0,61002", bar.toString());

        request.seriesType = SeriesType.HISTORY_SERIES_TYPE_WEEKLY;
        request.periodList.get(0).dateTime = dateTime("2024-03-01T00:00:00");
        request.periodList.get(1).periodType = PeriodType.PERIOD_TYPE_NOW;
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getHistory().sendGetFirstRequest(client, request, new TimeSeriesCookie(), response, TIMEOUT_MILLIS));
        assertEquals(2, response.itemList.size());
        assertEquals("2024-03-11,107.60,107.90,105.50,106.10,21826800,0,0,0,258963", response.itemList.get(1).toString());
    }

    @Test
    void aSymbolWithoutDataIsNotFound()
    {
        TimeSeriesRequestParameters request = request("MSFT.Q", SeriesType.TICK_SERIES_TYPE, "2024-03-08T09:30:00", "2024-03-08T16:00:00");
        GetTicks.ResponseParameters response = new GetTicks.ResponseParameters();

        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, ContentGatewayClient.getTicks().sendGetFirstRequest(client, request, new TimeSeriesCookie(), response, TIMEOUT_MILLIS));
        assertEquals(0, response.itemList.size());
    }

    private static TimeSeriesRequestParameters request(String symbol, SeriesType seriesType, String start, String end)
    {
        TimeSeriesRequestParameters request = new TimeSeriesRequestParameters();
        request.symbolId = new SymbolId((char) 0, symbol);
        request.seriesType = seriesType;
        for (String time : new String[] { start, end })
        {
            Period period = new Period();
            period.periodType = PeriodType.PERIOD_TYPE_LOCAL_DATE_TIME;
            period.dateTime = dateTime(time);
            request.periodList.add(period);
        }
        return request;
    }

    private static DateTime dateTime(String text)
    {
        LocalDateTime time = LocalDateTime.parse(text);
        try
        {
            return new DateTime(time.getYear(), time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond());
        }
        catch (MiddlewareException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    private static void assertTick(Tick tick, String time, TickType type, String price, String size, String exchange, String conditions)
    {
        assertEquals(time, tick.getDateTime().getTime().toString());
        assertEquals(type, tick.getTickType());
        assertEquals(price, tick.getPrice().toString());
        assertEquals(size, tick.getSize().toString());
        assertEquals(exchange, tick.getExchange());
        assertEquals(conditions, tick.getConditions());
    }
}
