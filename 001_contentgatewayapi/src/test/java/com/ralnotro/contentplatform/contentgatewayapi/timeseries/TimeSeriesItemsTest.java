package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.contentplatform.contentgatewayapi.*;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.*;
import com.ralnotro.middleware.fieldtypes.*;
import com.ralnotro.middleware.system.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class TimeSeriesItemsTest
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;
    private static final SymbolId SYMBOL = new SymbolId((char) 3, "IBM.");
    private final ContentGatewayClient client = new ContentGatewayClient(null);
    private final TimeSeriesCookie next = new TimeSeriesCookie();

    private static void prices(MessageBuilder builder, long... hundredths) throws MiddlewareException
    {
        for (long value : hundredths)
            new Rational(value, Rational.Denominator.DENOMINATOR_2DP).serialize(builder, Rational.getMaxSerializedLength(8));
    }

    /** Single bytes, then the text's bytes. */
    private static MessageBuilder put(MessageBuilder builder, String text, int... bytes) throws MiddlewareException
    {
        for (int value : bytes)
            builder.appendUByte((short) value);
        byte[] data = text.getBytes(StandardCharsets.US_ASCII);
        builder.appendBytes(data, 0, data.length);
        return builder;
    }

    /** A tick up to its conditions: type byte, day (today), time, price, exchange, size, update id. */
    private static MessageBuilder tick(MessageBuilder builder, int firstByte, int dayFlags, long price, long size) throws MiddlewareException
    {
        put(builder, "", firstByte, Date.createLocalDate().getDay() | dayFlags);
        new Time(9, 30, 15, 250).serialize(builder, Time.getMaxSerializedBodyLength(true));
        prices(builder, price);
        builder.appendString("Q");
        prices(builder, size);
        builder.appendUShort('\u0102', LE);
        return builder;
    }

    private static Tick readTick(MessageBuilder builder) throws MiddlewareException
    {
        Tick tick = new Tick();
        tick.deserialize(new MessageValidator(builder.getMessage(), builder.getLength()));
        return tick;
    }

    /** A time series response: the cookie for the next request, the item count, the items. */
    private static HeapMessage response(SeriesType seriesType, RecordFilterType recordFilterType, FieldFilterType fieldFilterType,
                                        int count, MessageBuilder items) throws MiddlewareException
    {
        TimeSeriesCookie cookie = new TimeSeriesCookie();
        cookie.requestParameters.symbolId = SYMBOL;
        cookie.requestParameters.seriesType = seriesType;
        cookie.requestParameters.recordFilterType = recordFilterType;
        cookie.requestParameters.fieldFilterType = fieldFilterType;
        cookie.dataPointAddress.sectorNumber = 77;
        MessageBuilder builder = new MessageBuilder();
        cookie.serialize(builder);
        builder.appendUShort((char) count, LE);
        builder.appendBytes(items.getMessage(), 0, items.getLength());
        return new HeapMessage(builder.getMessage(), builder.getLength(), RequestId.generateEmptyRequestId(), '\u2110');
    }

    @Test
    void ticksDecodeThroughGetTicks() throws MiddlewareException
    {
        // A trade, out of sequence, with a condition and all optional data: a buyer id past the 8
        // bytes kept, a seller id, the exemption flag, more data (a condition, 2 bytes to skip). A
        // bid with more data that holds no condition (1 byte to skip).
        MessageBuilder items = tick(new MessageBuilder(), 0x80 | 0x20 | 1, 0x80, 10713, 10000);
        put(items, "@F");
        put(items, "ABCDEFGHIJ", 0x01 | 0x02 | 0x04 | 0x80, 10);
        put(items, "XYZ", 3);
        put(items, "TI..", 'X', 6, 0x01, 2);
        put(tick(items, 0x80 | 6, 0, 10712, 500), ".", 0x80, 2, 0x00);

        GetTicks.ResponseParameters response = new GetTicks.ResponseParameters();
        HeapMessage message = response(SeriesType.TICK_SERIES_TYPE, RecordFilterType.TICK_RECORD_FILTER_TYPE_ALL_TRADES, null, 2, items);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getTicks().deserialize(client, message, next, response));

        assertEquals(SYMBOL, next.getSymbolId());
        assertEquals(77, next.dataPointAddress.sectorNumber);
        String today = Date.createLocalDate() + " 09:30:15.250";
        Tick trade = response.itemList.get(0);
        assertEquals(today + ",107.13,100.00,T,Q,@FTI,ABCDEFGH,XYZ,X", trade.toString());
        assertTrue(trade.isOutSequence());
        assertEquals('\u0102', trade.getUpdateId());
        // Read again, with a shorter buyer id and no seller id or flag, it keeps none of those.
        MessageBuilder again = put(tick(new MessageBuilder(), 0x80 | 1, 0, 10713, 10000), "AB", 0x01, 2);
        trade.deserialize(new MessageValidator(again.getMessage(), again.getLength()));
        assertEquals(today + ",107.13,100.00,T,Q,,AB,,", trade.toString());
        Tick bid = response.itemList.get(1);
        assertEquals(today + ",107.12,5.00,B,Q,", bid.toString());
        assertFalse(bid.isOutSequence());
    }

    @Test
    void infoTicksAreReadByTheirHelpers() throws MiddlewareException
    {
        // Limit up limit down: subtype 1 in the condition, the limits in price and size.
        Tick luld = readTick(put(tick(new MessageBuilder(), 0x10 | 10, 0, 1250, 1000), "", 1));
        assertEquals(TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_LULD, TickInfoHelper.getInfoSubType(luld));
        assertEquals("12.50", TickInfoHelperLULD.getLimitHighPrice(luld).toString());
        assertEquals("10.00", TickInfoHelperLULD.getLimitLowPrice(luld).toString());

        // Trading status: subtype 2, the status in the buyer id, a reason of all 8 bytes.
        MessageBuilder statusBytes = put(tick(new MessageBuilder(), 0x80 | 0x10 | 10, 0, 0, 0), "H", 2, 0x03, 1);
        Tick status = readTick(put(statusBytes, "REGULATR", 8));
        assertEquals('H', TickInfoHelperTradingStatus.getTradingStatus(status));
        assertEquals("REGULATR", TickInfoHelperTradingStatus.getTradingStatusReason(status));

        // A condition in the optional data longer than 8 bytes.
        MessageBuilder overlong = put(tick(new MessageBuilder(), 0x80 | 1, 0, 1, 1), "123456789", 0x80, 11, 0x01, 9);
        for (Executable wrongKind : new Executable[] {
                () -> TickInfoHelperTradingStatus.getTradingStatus(luld),
                () -> TickInfoHelperLULD.getLimitHighPrice(status),
                () -> TickInfoHelper.getInfoSubType(readTick(tick(new MessageBuilder(), 1, 0, 1, 1))),
                () -> readTick(overlong) })
        {
            assertEquals(StatusCode.STATUS_CODE_INVALID_PARAMETER, assertThrows(MiddlewareException.class, wrongKind).getStatusCode());
        }
    }

    @Test
    void wireTypeIdsGiveTheirKind() throws MiddlewareException
    {
        // A cancel (id 3) is an 'L' row, a non-regular trade (id 4) with no condition a 'D' row.
        String today = Date.createLocalDate() + " 09:30:15.250";
        Tick cancel = readTick(tick(new MessageBuilder(), 3, 0, 10713, 10000));
        assertEquals(TickType.TICK_TYPE_TRADE_CANCEL, cancel.getTickType());
        assertEquals(today + ",107.13,100.00,L,Q,,,,", cancel.toString());
        assertEquals(today + ",107.13,100.00,D,Q,,,,", readTick(tick(new MessageBuilder(), 4, 0, 10713, 10000)).toString());

        // Period types stop at 6.
        MessageValidator period = new MessageValidator(new byte[] { 7 }, 1);
        assertEquals(StatusCode.STATUS_CODE_INVALID_PARAMETER, assertThrows(MiddlewareException.class, () -> new Period().deserialize(period)).getStatusCode());
    }

    @Test
    void barsDecodeThroughGetIntradayAndGetHistory() throws MiddlewareException
    {
        MessageBuilder items = new MessageBuilder();
        new DateTime(2024, 3, 5, 9, 31, 0).serialize(items, DateTime.getMaxSerializedBodyLength(false));
        prices(items, 100, 250, 75, -125, 4500, 123456, 900);
        items.appendUInt(0x89ABCDEFL, LE);
        items.appendUByte((short) 0x03);

        GetIntraday.ResponseParameters response = new GetIntraday.ResponseParameters();
        HeapMessage message = response(SeriesType.INTRADAY_SERIES_TYPE_1_MINUTE, RecordFilterType.INTRADAY_RECORD_FILTER_TYPE_ALL,
                FieldFilterType.INTRADAY_FIELD_FILTER_TYPE_FULL_BAR, 1, items);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getIntraday().deserialize(client, message, next, response));

        // open, high, low, close, volume, price, value, tick count, flag
        IntradayBar bar = response.itemList.get(0);
        assertEquals("2024-03-05 09:31:00,1.00,2.50,0.75,-1.25,9.00,45.00,1234.56,2309737967,3", bar.toString());
        assertFalse(bar.hasRegularTrade());
        assertTrue(bar.isVWAPOnly());

        // History: flags 0x54, total price, total volume and trade count follow the prices; flags
        // 0x28, total value and open interest.
        items = put(new MessageBuilder(), "", 0x54);
        new Date(2024, 3, 4).serialize(items, Date.getMaxSerializedBodyLength());
        prices(items, 100, 200, 50, 150, 1111, 2222);
        items.appendUInt(42, LE);
        put(items, "", 0x28);
        new Date(2024, 3, 5).serialize(items, Date.getMaxSerializedBodyLength());
        prices(items, 150, 160, 140, 155, 3333);
        items.appendUInt(1000000, LE);

        GetHistory.ResponseParameters history = new GetHistory.ResponseParameters();
        message = response(SeriesType.HISTORY_SERIES_TYPE_DAILY, null, FieldFilterType.HISTORY_FIELD_FILTER_TYPE_MINI_BAR, 2, items);
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, ContentGatewayClient.getHistory().deserialize(client, message, next, history));

        // open, high, low, close, volume, price, value, open interest, trade count
        assertEquals("2024-03-04,1.00,2.00,0.50,1.50,22.22,11.11,0,0,42", history.itemList.get(0).toString());
        assertEquals("2024-03-05,1.50,1.60,1.40,1.55,0,0,33.33,1000000,0", history.itemList.get(1).toString());
    }
}
