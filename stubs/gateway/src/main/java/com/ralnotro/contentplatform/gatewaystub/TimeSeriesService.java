// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.DataPointAddress;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldFilterType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.IntradayBar;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.Period;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.PeriodType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.SeriesType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.DateTime;
import com.ralnotro.middleware.fieldtypes.Rational;
import com.ralnotro.middleware.fieldtypes.Time;
import com.ralnotro.middleware.system.HeapMessage;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Ticks, intraday bars and history bars (GetFirst/GetNext Ticks, Intraday and History) from the
 * data file's tick, intraday and history items, while the history service is on (else
 * STATUS_CODE_FUNCTION_NOT_AVAILABLE).
 * <p>
 * The request is read at the session's time series version: its version byte, then the
 * TimeSeriesRequestParameters (GetFirst) or the TimeSeriesCookie (GetNext). The answer is the
 * cookie (the request parameters, then the DataPointAddress of the next item to send, the empty
 * address when none is left), then a little-endian UShort item count and the items as Tick,
 * IntradayBar and HistoryBar read them. At most ITEMS_PER_ANSWER items go in one answer; while
 * more are left the status is STATUS_CODE_PENDING, the last part is STATUS_CODE_SUCCESS. A
 * symbol with no series of the kind asked is STATUS_CODE_NOT_FOUND; a series type of another
 * kind than the request type, or periods this class does not take, STATUS_CODE_INVALID_PARAMETER.
 * <p>
 * Selection: the series (5-minute bars, at the start of their five minutes, are made from the
 * one-minute bars, weekly and monthly bars, at their first bar's date, from the daily bars;
 * filters apply first; the specified-minute series is not served, the request carries no minute
 * count), then the range the periods give. The first period is the start, the second the end (none: the whole
 * series). Local and UTC date-times are both taken as the data's times. Start: a date-time (the
 * items at or after it), a data point address (from that item), NOW or INFINITY (now), or a count
 * of data points or trading days before the end. End: a date-time (the items at or before it),
 * NOW, INFINITY (no end), a data point address (the items before it), or a count of data points
 * or trading days from the start. A data point address names an item by its time to the second
 * and, as sequence number, how many items of that second come before it.
 */
public class TimeSeriesService implements Service
{
    /** The most items one answer carries. */
    public static final int ITEMS_PER_ANSWER = 5;

    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    /** Tick type ids as Tick reads them (TickType.fromId), by their data file word. */
    private static final Map<String, Integer> TICK_TYPES = new LinkedHashMap<String, Integer>();

    static
    {
        TICK_TYPES.put("trade", 1);
        TICK_TYPES.put("correction", 2);
        TICK_TYPES.put("cancel", 3);
        TICK_TYPES.put("nonregular", 4);
        TICK_TYPES.put("filtered", 5);
        TICK_TYPES.put("bid", 6);
        TICK_TYPES.put("ask", 7);
        TICK_TYPES.put("info", 10);
    }

    private enum Kind
    {
        TICKS, INTRADAY, HISTORY
    }

    private final ContentGatewayStub stub;
    private final Map<String, List<TickItem>> ticks = new HashMap<String, List<TickItem>>();
    private final Map<String, List<IntradayItem>> intradayBars = new HashMap<String, List<IntradayItem>>();
    private final Map<String, List<HistoryItem>> historyBars = new HashMap<String, List<HistoryItem>>();

    /**
     * Reads the tick, intraday and history items of the gateway's data.
     *
     * @throws IllegalArgumentException for an item with bad values
     */
    public TimeSeriesService(ContentGatewayStub stub)
    {
        this.stub = stub;
        GatewayData data = stub.getData();
        for (String[] words : data.getItems("tick"))
            parse(words, ticks, TimeSeriesService::parseTick);
        for (String[] words : data.getItems("intraday"))
            parse(words, intradayBars, TimeSeriesService::parseIntraday);
        for (String[] words : data.getItems("history"))
            parse(words, historyBars, TimeSeriesService::parseHistory);
        for (Map<String, ? extends List<? extends Item>> series : Arrays.asList(ticks, intradayBars, historyBars))
        {
            for (List<? extends Item> items : series.values())
                items.sort(Comparator.comparing(item -> item.time));
        }
        for (List<TickItem> items : ticks.values())
        {
            for (int i = 0; i < items.size(); i++)
                items.get(i).updateId = i + 1;
        }
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        Kind kind;
        boolean first;
        switch (request.getMessageType())
        {
            case MessageTypes.GATEWAY_REQUEST_GET_FIRST_TICKS:
            case MessageTypes.GATEWAY_REQUEST_GET_NEXT_TICKS:
                kind = Kind.TICKS;
                first = request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_FIRST_TICKS;
                break;
            case MessageTypes.GATEWAY_REQUEST_GET_FIRST_INTRADAY:
            case MessageTypes.GATEWAY_REQUEST_GET_NEXT_INTRADAY:
                kind = Kind.INTRADAY;
                first = request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_FIRST_INTRADAY;
                break;
            case MessageTypes.GATEWAY_REQUEST_GET_FIRST_HISTORY:
            case MessageTypes.GATEWAY_REQUEST_GET_NEXT_HISTORY:
                kind = Kind.HISTORY;
                first = request.getMessageType() == MessageTypes.GATEWAY_REQUEST_GET_FIRST_HISTORY;
                break;
            default:
                return false;
        }
        if (!stub.getData().isServiceAvailable(GatewayData.HISTORY))
            throw new MiddlewareException(StatusCode.STATUS_CODE_FUNCTION_NOT_AVAILABLE);

        int version = session.getTimeSeriesProtocolVersion();
        MessageValidator validator = new MessageValidator(request.getMessage(), request.getLength(), version);
        validator.validateUnsignedBinaryIntegralByte();                 // the time series message version
        TimeSeriesCookie cookie = new TimeSeriesCookie();
        if (first)
            cookie.requestParameters.deserialize(validator);
        else
            cookie.deserialize(validator);

        TimeSeriesRequestParameters parameters = cookie.requestParameters;
        List<? extends Item> series = select(kind, parameters);
        int[] range = range(series, parameters.periodList);
        int from = first ? range[0] : Math.max(range[0], indexOf(series, cookie.dataPointAddress));
        int to = Math.min(range[1], from + ITEMS_PER_ANSWER);
        boolean more = to < range[1];
        cookie.dataPointAddress = more ? address(series, to) : new DataPointAddress();

        MessageBuilder builder = new MessageBuilder();
        builder.setMessageVersion(version);
        cookie.serialize(builder);
        builder.appendUShort((char) Math.max(0, to - from), LE);
        for (int i = from; i < to; i++)
            series.get(i).serialize(builder, parameters.fieldFilterType);
        session.respond(request, more ? StatusCode.STATUS_CODE_PENDING : StatusCode.STATUS_CODE_SUCCESS, builder);
        return true;
    }

    @Override
    public boolean command(String[] words)
    {
        return false;
    }

    /**
     * The symbol's series of the kind, filtered and, for the longer bars, made from the data's bars.
     */
    private List<? extends Item> select(Kind kind, TimeSeriesRequestParameters parameters) throws MiddlewareException
    {
        String symbol = parameters.symbolId.symbol;
        SeriesType seriesType = parameters.seriesType;
        switch (kind)
        {
            case TICKS:
            {
                if (seriesType != SeriesType.TICK_SERIES_TYPE)
                    throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
                List<TickItem> items = found(ticks.get(symbol));
                List<TickItem> selected = new ArrayList<TickItem>();
                for (TickItem tick : items)
                {
                    if (tick.passes(parameters.recordFilterType.getId()))
                        selected.add(tick);
                }
                return selected;
            }
            case INTRADAY:
            {
                if (seriesType != SeriesType.INTRADAY_SERIES_TYPE_1_MINUTE && seriesType != SeriesType.INTRADAY_SERIES_TYPE_5_MINUTE)
                    throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
                List<IntradayItem> items = found(intradayBars.get(symbol));
                List<IntradayItem> selected = new ArrayList<IntradayItem>();
                for (IntradayItem bar : items)
                {
                    if (bar.passes(parameters.recordFilterType.getId()))
                        selected.add(bar);
                }
                if (seriesType == SeriesType.INTRADAY_SERIES_TYPE_1_MINUTE)
                    return selected;
                return combine(selected, TimeSeriesService::fiveMinutes, IntradayItem::combine);
            }
            default:
            {
                if (seriesType != SeriesType.HISTORY_SERIES_TYPE_DAILY && seriesType != SeriesType.HISTORY_SERIES_TYPE_WEEKLY
                    && seriesType != SeriesType.HISTORY_SERIES_TYPE_MONTHLY)
                    throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
                List<HistoryItem> items = found(historyBars.get(symbol));
                if (seriesType == SeriesType.HISTORY_SERIES_TYPE_DAILY)
                    return items;
                if (seriesType == SeriesType.HISTORY_SERIES_TYPE_WEEKLY)
                    return combine(items, time -> time.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), HistoryItem::combine);
                return combine(items, time -> time.withDayOfMonth(1), HistoryItem::combine);
            }
        }
    }

    /**
     * The start of the five minutes the time is in.
     */
    private static LocalDateTime fiveMinutes(LocalDateTime time)
    {
        return time.truncatedTo(ChronoUnit.HOURS).plusMinutes(time.getMinute() / 5 * 5);
    }

    private static <T> List<T> found(List<T> items) throws MiddlewareException
    {
        if (items == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
        return items;
    }

    /**
     * Joins the items of each bucket (bucket gives an item's bucket from its time) into one.
     */
    private static <T extends Item> List<T> combine(List<T> items, Function<LocalDateTime, LocalDateTime> bucket,
        Function<List<T>, T> join)
    {
        Map<LocalDateTime, List<T>> buckets = new LinkedHashMap<LocalDateTime, List<T>>();
        for (T item : items)
            buckets.computeIfAbsent(bucket.apply(item.time), key -> new ArrayList<T>()).add(item);
        List<T> combined = new ArrayList<T>();
        for (List<T> members : buckets.values())
            combined.add(join.apply(members));
        return combined;
    }

    /**
     * The index range [from, to) of the series that the start and end periods give.
     */
    private static int[] range(List<? extends Item> series, List<Period> periods) throws MiddlewareException
    {
        if (periods.size() > 2)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        Period start = periods.isEmpty() ? null : periods.get(0);
        Period end = periods.size() < 2 ? null : periods.get(1);
        int from;
        int to;
        if (isCount(end))
        {
            if (isCount(start))
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
            from = start == null ? 0 : lowerBound(series, start);
            to = from;
            if (end.periodType == PeriodType.PERIOD_TYPE_DATA_POINT_COUNT)
                to = Math.min(series.size(), from + end.count);
            else
            {
                for (int days = 0; to < series.size(); to++)
                {
                    if ((to == from || !sameDay(series, to - 1, to)) && ++days > end.count)
                        break;
                }
            }
            return new int[] { from, to };
        }
        to = end == null ? series.size() : upperBound(series, end);
        if (start == null)
            from = 0;
        else if (!isCount(start))
            from = lowerBound(series, start);
        else if (start.periodType == PeriodType.PERIOD_TYPE_DATA_POINT_COUNT)
            from = Math.max(0, to - start.count);
        else
        {
            from = to;
            for (int days = 0; from > 0; from--)
            {
                if ((from == to || !sameDay(series, from - 1, from)) && ++days > start.count)
                    break;
            }
        }
        return new int[] { Math.min(from, to), to };
    }

    private static boolean isCount(Period period)
    {
        if (period == null)
            return false;
        switch (period.periodType)
        {
            case PERIOD_TYPE_TRADING_DAY_COUNT:
            case PERIOD_TYPE_DATA_POINT_COUNT:
                return true;
            default:
                return false;
        }
    }

    private static boolean sameDay(List<? extends Item> series, int i, int j)
    {
        return series.get(i).time.toLocalDate().equals(series.get(j).time.toLocalDate());
    }

    /**
     * The index of the first item a start period takes.
     */
    private static int lowerBound(List<? extends Item> series, Period start) throws MiddlewareException
    {
        switch (start.periodType)
        {
            case PERIOD_TYPE_DATA_POINT_ADDRESS:
                return indexOf(series, start.dataPointAddress);
            case PERIOD_TYPE_NOW:
            case PERIOD_TYPE_INFINITY:
                return countBefore(series, LocalDateTime.now(), false);
            default:
                return countBefore(series, dateTime(start.dateTime), false);
        }
    }

    /**
     * The index after the last item an end period takes.
     */
    private static int upperBound(List<? extends Item> series, Period end) throws MiddlewareException
    {
        switch (end.periodType)
        {
            case PERIOD_TYPE_DATA_POINT_ADDRESS:
                return indexOf(series, end.dataPointAddress);
            case PERIOD_TYPE_NOW:
                return countBefore(series, LocalDateTime.now(), true);
            case PERIOD_TYPE_INFINITY:
                return series.size();
            default:
                return countBefore(series, dateTime(end.dateTime), true);
        }
    }

    private static LocalDateTime dateTime(DateTime dateTime) throws MiddlewareException
    {
        LocalDateTime time = TypedFields.toLocalDateTime(dateTime);
        if (time == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        return time;
    }

    /**
     * The number of items before time (inclusive: at or before it).
     */
    private static int countBefore(List<? extends Item> series, LocalDateTime time, boolean inclusive)
    {
        int count = 0;
        while (count < series.size() && (series.get(count).time.isBefore(time) || inclusive && series.get(count).time.equals(time)))
            count++;
        return count;
    }

    /**
     * The index of the item the address names, or of the first item after it.
     */
    private static int indexOf(List<? extends Item> series, DataPointAddress address)
    {
        LocalDateTime second = TypedFields.toLocalDateTime(address.dateTime);
        if (second == null)
            return 0;
        int sequence = 0;
        for (int i = 0; i < series.size(); i++)
        {
            LocalDateTime itemSecond = series.get(i).time.truncatedTo(ChronoUnit.SECONDS);
            if (itemSecond.isAfter(second) || itemSecond.equals(second) && sequence++ >= address.sequenceNumber)
                return i;
        }
        return series.size();
    }

    /**
     * The address of the item at index.
     */
    private static DataPointAddress address(List<? extends Item> series, int index) throws MiddlewareException
    {
        LocalDateTime second = series.get(index).time.truncatedTo(ChronoUnit.SECONDS);
        int sequence = 0;
        for (int i = index - 1; i >= 0 && series.get(i).time.truncatedTo(ChronoUnit.SECONDS).equals(second); i--)
            sequence++;
        DataPointAddress address = new DataPointAddress();
        address.dateTime = TypedFields.dateTime(second);
        address.sequenceNumber = (char) sequence;
        return address;
    }

    private static <T extends Item> void parse(String[] words, Map<String, List<T>> series, Function<String[], T> parser)
    {
        try
        {
            series.computeIfAbsent(words[1], symbol -> new ArrayList<T>()).add(parser.apply(words));
        }
        catch (IllegalArgumentException | DateTimeParseException e)
        {
            throw new IllegalArgumentException("bad " + words[0] + " item \"" + String.join(" ", words) + "\": " + e.getMessage());
        }
    }

    /**
     * tick &lt;symbol&gt; &lt;date&gt;T&lt;time&gt; &lt;type&gt; &lt;price&gt; &lt;size&gt; &lt;exchange&gt; [&lt;conditions&gt;]
     */
    private static TickItem parseTick(String[] words)
    {
        if (words.length != 7 && words.length != 8)
            throw new IllegalArgumentException("6 or 7 values expected");
        TickItem tick = new TickItem();
        tick.time = LocalDateTime.parse(words[2]);
        Integer type = TICK_TYPES.get(words[3]);
        if (type == null)
            throw new IllegalArgumentException("tick type one of " + TICK_TYPES.keySet() + " expected: " + words[3]);
        tick.type = type;
        tick.price = TypedFields.parseDecimal(words[4]);
        tick.size = TypedFields.parseDecimal(words[5]);
        tick.exchange = words[6];
        tick.conditions = words.length == 8 ? words[7] : "";
        if (tick.conditions.length() > 7 || !StandardCharsets.US_ASCII.newEncoder().canEncode(tick.conditions))
            throw new IllegalArgumentException("conditions are at most 7 ASCII characters: " + tick.conditions);
        return tick;
    }

    /**
     * intraday &lt;symbol&gt; &lt;date&gt;T&lt;hh:mm&gt; &lt;open&gt; &lt;high&gt; &lt;low&gt; &lt;close&gt;
     * &lt;totalprice&gt; &lt;totalvalue&gt; &lt;totalvolume&gt; &lt;tickcount&gt; [&lt;flags&gt;]
     */
    private static IntradayItem parseIntraday(String[] words)
    {
        if (words.length != 11 && words.length != 12)
            throw new IllegalArgumentException("10 or 11 values expected");
        IntradayItem bar = new IntradayItem();
        bar.time = LocalDateTime.parse(words[2]);
        if (!bar.time.equals(bar.time.truncatedTo(ChronoUnit.MINUTES)))
            throw new IllegalArgumentException("a bar's time is a whole minute: " + words[2]);
        for (int i = 0; i < 7; i++)
            bar.values[i] = TypedFields.parseDecimal(words[3 + i]);
        bar.tickCount = Items.number(words[10], 0xFFFFFFFFL);
        if (words.length == 12)
        {
            for (String flag : words[11].split(","))
            {
                if (flag.equals("noregulartrade"))
                    bar.flag |= IntradayBar.NONE_REGULAR_TRADE_BIT;
                else if (flag.equals("vwaponly"))
                    bar.flag |= IntradayBar.VWAP_ONLY_BIT;
                else
                    throw new IllegalArgumentException("flag noregulartrade or vwaponly expected: " + flag);
            }
        }
        return bar;
    }

    /**
     * history &lt;symbol&gt; &lt;date&gt; &lt;open&gt; &lt;high&gt; &lt;low&gt; &lt;close&gt;
     * [price=&lt;d&gt;] [value=&lt;d&gt;] [volume=&lt;d&gt;] [openinterest=&lt;n&gt;] [trades=&lt;n&gt;]
     */
    private static HistoryItem parseHistory(String[] words)
    {
        if (words.length < 7)
            throw new IllegalArgumentException("at least 6 values expected");
        HistoryItem bar = new HistoryItem();
        bar.time = LocalDate.parse(words[2]).atStartOfDay();
        for (int i = 0; i < 4; i++)
            bar.prices[i] = TypedFields.parseDecimal(words[3 + i]);
        for (int i = 7; i < words.length; i++)
        {
            String[] option = words[i].split("=", 2);
            if (option.length != 2)
                throw new IllegalArgumentException("<name>=<value> expected: " + words[i]);
            switch (option[0])
            {
                case "price":
                    bar.totals[0] = TypedFields.parseDecimal(option[1]);
                    break;
                case "value":
                    bar.totals[1] = TypedFields.parseDecimal(option[1]);
                    break;
                case "volume":
                    bar.totals[2] = TypedFields.parseDecimal(option[1]);
                    break;
                case "openinterest":
                    bar.openInterest = Items.number(option[1], 0xFFFFFFFFL);
                    break;
                case "trades":
                    bar.tradeCount = Items.number(option[1], 0xFFFFFFFFL);
                    break;
                default:
                    throw new IllegalArgumentException("price, value, volume, openinterest or trades expected: " + words[i]);
            }
        }
        return bar;
    }

    private static void appendRational(MessageBuilder builder, BigDecimal value) throws MiddlewareException
    {
        TypedFields.rational(value).serialize(builder, Rational.getMaxSerializedLength(8));
    }

    /**
     * One item of a series, at its time.
     */
    private abstract static class Item
    {
        LocalDateTime time;

        /**
         * Writes the item as the library's item class reads it.
         */
        abstract void serialize(MessageBuilder builder, FieldFilterType fieldFilter) throws MiddlewareException;
    }

    private static class TickItem extends Item
    {
        int type;
        BigDecimal price;
        BigDecimal size;
        String exchange;
        String conditions;
        int updateId;

        /**
         * Whether the tick record filter (a RecordFilterType id of the tick family) takes it.
         */
        boolean passes(int filter)
        {
            switch (filter)
            {
                case 1:                                                 // all trades
                    return type >= 1 && type <= 5;
                case 2:                                                 // regular trades
                    return type == 1;
                case 3:                                                 // all quotes
                    return type == 6 || type == 7;
                case 4:                                                 // bids
                    return type == 6;
                case 5:                                                 // asks
                    return type == 7;
                case 6:                                                 // information
                    return type == 10;
                default:                                                // all
                    return true;
            }
        }

        /**
         * Type and condition length byte, day of month byte, time, price, exchange, size, update
         * id, conditions; no optional data.
         */
        @Override
        void serialize(MessageBuilder builder, FieldFilterType fieldFilter) throws MiddlewareException
        {
            byte[] conditionBytes = conditions.getBytes(StandardCharsets.US_ASCII);
            builder.appendUByte((short) (type | conditionBytes.length << 4));
            builder.appendUByte((short) time.getDayOfMonth());
            TypedFields.time(time.toLocalTime()).serialize(builder, Time.getMaxSerializedBodyLength(true));
            appendRational(builder, price);
            builder.appendString(exchange);
            appendRational(builder, size);
            builder.appendUShort((char) (updateId & 0x7fff), LE);
            builder.appendBytes(conditionBytes, 0, conditionBytes.length);
        }
    }

    private static class IntradayItem extends Item
    {
        /** open, high, low, close, total price, total value, total volume */
        final BigDecimal[] values = new BigDecimal[7];
        long tickCount;
        short flag;

        /**
         * Whether the intraday record filter (a RecordFilterType id of the intraday family)
         * takes it: regular trades only the bars with a regular trade, all every bar but the
         * VWAP-only ones, all plus VWAP every bar.
         */
        boolean passes(int filter)
        {
            switch (filter)
            {
                case 0:
                    return (flag & IntradayBar.NONE_REGULAR_TRADE_BIT) == 0;
                case 1:
                    return (flag & IntradayBar.VWAP_ONLY_BIT) == 0;
                default:
                    return true;
            }
        }

        /**
         * The bar of several: first open, highest high, lowest low, last close, the totals and
         * tick counts added, each flag bit set when every bar has it.
         */
        static IntradayItem combine(List<IntradayItem> bars)
        {
            IntradayItem bar = new IntradayItem();
            IntradayItem firstBar = bars.get(0);
            bar.time = fiveMinutes(firstBar.time);
            System.arraycopy(firstBar.values, 0, bar.values, 0, 7);
            bar.flag = firstBar.flag;
            bar.tickCount = firstBar.tickCount;
            for (IntradayItem next : bars.subList(1, bars.size()))
            {
                bar.values[1] = bar.values[1].max(next.values[1]);
                bar.values[2] = bar.values[2].min(next.values[2]);
                bar.values[3] = next.values[3];
                for (int i = 4; i < 7; i++)
                    bar.values[i] = bar.values[i].add(next.values[i]);
                bar.tickCount += next.tickCount;
                bar.flag &= next.flag;
            }
            return bar;
        }

        /**
         * Date-time without milliseconds, the seven values, UInt tick count, flag byte. A mini
         * bar carries the prices and the total volume: total price, total value and tick count
         * go as 0.
         */
        @Override
        void serialize(MessageBuilder builder, FieldFilterType fieldFilter) throws MiddlewareException
        {
            boolean mini = fieldFilter == FieldFilterType.INTRADAY_FIELD_FILTER_TYPE_MINI_BAR;
            TypedFields.dateTime(time).serialize(builder, DateTime.getMaxSerializedBodyLength(false));
            for (int i = 0; i < 7; i++)
                appendRational(builder, mini && (i == 4 || i == 5) ? BigDecimal.ZERO : values[i]);
            builder.appendUInt(mini ? 0 : tickCount, LE);
            builder.appendUByte(flag);
        }
    }

    private static class HistoryItem extends Item
    {
        private static final int TOTAL_PRICE = 0x4;
        private static final int TOTAL_VALUE = 0x8;
        private static final int TOTAL_VOLUME = 0x10;
        private static final int OPEN_INTEREST = 0x20;
        private static final int TRADE_COUNT = 0x40;

        /** open, high, low, close */
        final BigDecimal[] prices = new BigDecimal[4];
        /** total price, total value, total volume; null when the data gives none */
        final BigDecimal[] totals = new BigDecimal[3];
        Long openInterest;
        Long tradeCount;

        /**
         * The bar of several, at the first one's date: first open, highest high, lowest low, last
         * close, the totals and trade counts added, the last open interest.
         */
        static HistoryItem combine(List<HistoryItem> bars)
        {
            HistoryItem bar = new HistoryItem();
            bar.time = bars.get(0).time;
            bar.prices[0] = bars.get(0).prices[0];
            bar.prices[1] = bars.get(0).prices[1];
            bar.prices[2] = bars.get(0).prices[2];
            for (HistoryItem next : bars)
            {
                bar.prices[1] = bar.prices[1].max(next.prices[1]);
                bar.prices[2] = bar.prices[2].min(next.prices[2]);
                bar.prices[3] = next.prices[3];
                for (int i = 0; i < 3; i++)
                {
                    if (next.totals[i] != null)
                        bar.totals[i] = bar.totals[i] == null ? next.totals[i] : bar.totals[i].add(next.totals[i]);
                }
                if (next.openInterest != null)
                    bar.openInterest = next.openInterest;
                if (next.tradeCount != null)
                    bar.tradeCount = bar.tradeCount == null ? next.tradeCount : bar.tradeCount + next.tradeCount;
            }
            return bar;
        }

        /**
         * Flags byte (which optional fields follow), date, open, high, low, close, then the
         * optional fields present. A mini bar carries the prices and the total volume.
         */
        @Override
        void serialize(MessageBuilder builder, FieldFilterType fieldFilter) throws MiddlewareException
        {
            boolean mini = fieldFilter == FieldFilterType.HISTORY_FIELD_FILTER_TYPE_MINI_BAR;
            int flags = (totals[0] != null && !mini ? TOTAL_PRICE : 0) | (totals[1] != null && !mini ? TOTAL_VALUE : 0)
                | (totals[2] != null ? TOTAL_VOLUME : 0) | (openInterest != null && !mini ? OPEN_INTEREST : 0)
                | (tradeCount != null && !mini ? TRADE_COUNT : 0);
            builder.appendUByte((short) flags);
            TypedFields.date(time.toLocalDate()).serialize(builder, Date.getMaxSerializedBodyLength());
            for (BigDecimal price : prices)
                appendRational(builder, price);
            if ((flags & TOTAL_PRICE) != 0)
                appendRational(builder, totals[0]);
            if ((flags & TOTAL_VALUE) != 0)
                appendRational(builder, totals[1]);
            if ((flags & TOTAL_VOLUME) != 0)
                appendRational(builder, totals[2]);
            if ((flags & OPEN_INTEREST) != 0)
                builder.appendUInt(openInterest, LE);
            if ((flags & TRADE_COUNT) != 0)
                builder.appendUInt(tradeCount, LE);
        }
    }
}
