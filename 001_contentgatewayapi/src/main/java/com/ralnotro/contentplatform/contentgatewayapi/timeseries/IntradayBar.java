package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.DateTime;
import com.ralnotro.middleware.fieldtypes.Rational;

/**
 * A class to represent the fields set data series
 */
public class IntradayBar extends FieldsSet
{
    /**
     * A bit constant for IntradayBar.getFlag, to identify intraday bars that have no regular trade.
     */
    public final static short NONE_REGULAR_TRADE_BIT = 0x0001;

    /**
     * A bit constant for IntradayBar.getFlag, to identify intraday bars containing only data for the currently active ECN.
     */
    public final static short VWAP_ONLY_BIT = 0x0002;

    /**
     * Every Rational field is created at its declaration, so deserialize can fill them in place.
     */
    public IntradayBar()
    {

    }

    //!< Gets last price for the series of ticks comprising this bar
    public Rational getClose()
    {
        return close;
    }

    /**
     * Bit value (constants NONE_REGULAR_TRADE_BIT and VWAP_ONLY_BIT).
     * @return The bits of the flags as short
     */
    public short getFlag()
    {
        return flag;
    }

    //!< Gets maximum price for the series of ticks comprising this bar. This can be direct value from field sets received upstream or calculated if only quotes were received
    public Rational getHigh()
    {
        return high;
    }

    //!< Gets minimum price for the series of ticks comprising this bar
    public Rational getLow()
    {
        return low;
    }

    //!< Gets first price for the series of ticks comprising this bar
    public Rational getOpen()
    {
        return open;
    }

    //!< Gets total number of tick events for the series of ticks comprising this bar
    public long getTickCount()
    {
        return tickCount;
    }

    //!< Gets total price for the series of ticks comprising this bar. This can be direct value from field sets received upstream or calculated if only quotes were received
    public Rational getTotalPrice()
    {
        return totalPrice;
    }

    //!< Gets total value for the series of ticks comprising this bar. This can be direct value from field sets received upstream or calculated if only quotes were received
    public Rational getTotalValue()
    {
        return totalValue;
    }

    //!< Gets total volume for the series of ticks comprising this bar. This can be direct value from field sets received upstream or calculated if only quotes were received
    public Rational getTotalVolume()
    {
        return totalVolume;
    }


    /**
     * Internal strategy method implementation
     * @param message
     */
    @Override
    public void deserialize(MessageValidator message)
            throws MiddlewareException
    {
        // Unlike HistoryBar, every field is always present: date-time, seven Rationals, a 4-byte
        // tick count, then one flag byte. The order must match the sender's.
        dateTime.deserialize(message, DateTime.getMaxSerializedBodyLength(false));
        open.deserialize(message, Rational.getMaxSerializedLength(8));
        high.deserialize(message, Rational.getMaxSerializedLength(8));
        low.deserialize(message, Rational.getMaxSerializedLength(8));
        close.deserialize(message, Rational.getMaxSerializedLength(8));
        totalPrice.deserialize(message, Rational.getMaxSerializedLength(8));
        totalValue.deserialize(message, Rational.getMaxSerializedLength(8));
        totalVolume.deserialize(message, Rational.getMaxSerializedLength(8));
        tickCount = message.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
        // flag comes from one unsigned byte. Only bits 0x01 and 0x02 have named constants; other
        // bits pass through getFlag unchanged.
        flag = message.validateUnsignedBinaryIntegralByte();
    }

    @Override
    public String toString()
    {
        return toString(",");
    }

    @Override
    public String toString(String delimiter)
    {
        StringBuilder builder = new StringBuilder();
        // Prints the full date and time, unlike HistoryBar, which prints only the date.
        builder.append(dateTime.toString());
        builder.append(delimiter);
        builder.append(open);
        builder.append(delimiter);
        builder.append(high);
        builder.append(delimiter);
        builder.append(low);
        builder.append(delimiter);
        builder.append(close);
        builder.append(delimiter);
        builder.append(totalVolume);
        builder.append(delimiter);
        builder.append(totalPrice);
        builder.append(delimiter);
        builder.append(totalValue);
        builder.append(delimiter);
        // tickCount and flag are the last two columns; flag prints as a decimal number.
        builder.append(tickCount);
        builder.append(delimiter);
        builder.append(flag);

        return builder.toString();
    }

    /**
     * Helper method checking whether a bar has regular trade inside
     * @return Returns true if the period includes at least one regular trade.
     */
    public boolean hasRegularTrade()
    {
        // A clear NONE_REGULAR_TRADE_BIT means a regular trade exists. For example, flag 0x3 gives
        // false here and true from isVWAPOnly.
        return 0 == (flag & NONE_REGULAR_TRADE_BIT);
    }

    /**
     * Helper method checking whether a bar includes no regular trades and contains only data for the currently active ECN
     * @return Returns true in case the period includes no regular trades and contains only data for the currently active ECN.
     */
    public boolean isVWAPOnly()
    {
        return 0 != (flag & VWAP_ONLY_BIT);
    }

    private Rational open = new Rational();
    private Rational high = new Rational();
    private Rational low = new Rational();
    private Rational close = new Rational();
    private Rational   totalPrice = new Rational();
    private Rational   totalValue = new Rational();
    private Rational   totalVolume = new Rational();
    private long tickCount;
    private short flag;
}
