package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.Rational;

/**
 * A class to represent the fields set data series
 */
public class HistoryBar extends FieldsSet
{
    /**
     * Totals start at zero because deserialize only overwrites them when their flag bit is set. On
     * a reused instance, an absent total keeps the value from the previous deserialize.
     */
    public HistoryBar()
    {
        try {
            totalPrice = new Rational(0L);
            totalValue = new Rational(0L);
            totalVolume = new Rational(0L);
            close = new Rational();
            open = new Rational();
            high = new Rational();
            low = new Rational();
        } catch (MiddlewareException e) {
            e.printStackTrace();
        }
    }

    public Rational getOpenPrice()
     {
         return open;
     }

     /**
      * Gets maximum price for the series of ticks comprising this bar
      * This can be direct value from field sets received upstream or calculated if only quotes were received
      * @return The high price as Rational type
      */
     public Rational getHighPrice()
     {
         return high;
     }

     /**
      * Accessor for low price for this field set
      * Gets minimum price for the series of ticks comprising this bar
      * This can be direct value from field sets received upstream or calculated if only quotes were received
      * @return The low price as Rational type
      */
     public Rational getLowPrice()
     {
         return low;
     }

     /**
      * Accessor for close price for this field set
      * Gets last price for the series of ticks comprising this bar
      * @return The close price as Rational type
      */
     public Rational getClosePrice()
     {
         return close;
     }

     /**
      * Gets last open interest for the series of ticks comprising this bar
      * @return The open interest as long
      */
     public long getOpenInterest()
     {
         return openInterest;
     }

     /**
      * Gets total number of trade events for the series of ticks comprising this bar
      * @return The trade count as long
      */
     public long getTradeCount()
     {
         return tradeCount;
     }

     /**
      * Gets total price for the series of ticks comprising this bar.
      * This can be direct value from field sets received upstream or calculated if only quotes were received
      * @return The total price as Rational
      */
     public Rational getTotalPrice()
     {
         return totalPrice;
     }

     /**
      * Gets total value for the series of ticks comprising this bar.
      * This can be direct value from field sets received upstream or calculated if only quotes were received
      * @return The total value as Rational
      */
     public Rational getTotalValue()
     {
         return totalValue;
     }

     /**
      * Accessor for total volume for this field set
      * Gets total volume for the series of ticks comprising this bar.
      * This can be direct value from field sets received upstream or calculated if only quotes were received
      * @return The total volume as Rational
      */
     public Rational getTotalVolume()
     {
         return totalVolume;
     }

    /**
     * Internal strategy method implementation
     * @param message
     */
    @Override
    public void deserialize(MessageValidator message)       throws MiddlewareException
    {
        // The leading byte is a bit mask saying which optional fields follow. Bits 0x4 to 0x40 are
        // tested below; other bits are ignored.
        short flags = message.validateUnsignedBinaryIntegralByte();
        // History bars carry only a date; setDate keeps the time part dateTime already holds.
        Date bpDate = new Date();
        bpDate.deserialize(message, Date.getMaxSerializedBodyLength());
        setDate(bpDate);
        // The four prices are always present and read in open, high, low, close order. Each read
        // is bounded by Rational.getMaxSerializedLength(8).
        open.deserialize(message, Rational.getMaxSerializedLength(8));
        high.deserialize(message, Rational.getMaxSerializedLength(8));
        low.deserialize(message, Rational.getMaxSerializedLength(8));
        close.deserialize(message, Rational.getMaxSerializedLength(8));
        // optional fields follow only when their flag bit is set
        if (0 != (flags & HISTORY_BAR_TOTAL_PRICE))
            totalPrice.deserialize(message, Rational.getMaxSerializedLength(8));
        // Optional fields are read in fixed order: price, value, volume, open interest, trade
        // count. For example, flags 0x14 means total price then total volume follow, with no total
        // value between them.
        if (0 != (flags & HISTORY_BAR_TOTAL_VALUE))
            totalValue.deserialize(message, Rational.getMaxSerializedLength(8));
        if (0 != (flags & HISTORY_BAR_TOTAL_VOLUME))
            totalVolume.deserialize(message, Rational.getMaxSerializedLength(8));
        // Absent integer fields are reset to 0, unlike the Rational totals, which keep whatever
        // they held before.
        if (0 != (flags & HISTORY_BAR_OPEN_INTEREST))
            openInterest = message.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
        else
            openInterest=0;
        if (0 != (flags & HISTORY_BAR_TRADE_COUNT))
            tradeCount = message.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
        else
            tradeCount=0;
    }

    @Override
    public String toString()
    {
        return toString(",");
    }

    @Override
    public String toString(String delimiter)
    {
        StringBuilder  builder = new StringBuilder();
        // Only the date is printed, since deserialize sets only the date.
        builder.append(dateTime.getDate());
        builder.append(delimiter);
        builder.append(open);
        builder.append(delimiter);
        builder.append(high);
        builder.append(delimiter);
        builder.append(low);
        builder.append(delimiter);
        builder.append(close);
        builder.append(delimiter);
        // Column order differs from read order: volume comes before price and value.
        builder.append(totalVolume);
        builder.append(delimiter);
        builder.append(totalPrice);
        builder.append(delimiter);
        builder.append(totalValue);
        builder.append(delimiter);
        builder.append(openInterest);
        builder.append(delimiter);
        builder.append(tradeCount);

        return builder.toString();
    }

    private Rational open;
    private Rational high;
    private Rational low;
    private Rational close;
    private Rational   totalPrice;
    private Rational   totalValue;
    private Rational   totalVolume;
    private long   openInterest;
    private long   tradeCount;
    /**
     * Flag bits for the optional trailing fields; these values are part of the wire format.
     */
    private static final int HISTORY_BAR_TOTAL_PRICE=0x4;
    private static final int HISTORY_BAR_TOTAL_VALUE=0x8;
    private static final int HISTORY_BAR_TOTAL_VOLUME=0x10;
    private static final int HISTORY_BAR_OPEN_INTEREST=0x20;
    private static final int HISTORY_BAR_TRADE_COUNT=0x40;


}
