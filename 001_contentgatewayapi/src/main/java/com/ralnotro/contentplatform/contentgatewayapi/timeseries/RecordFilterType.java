package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

/**
 * An enumeration to represent filter record types
 */
public enum RecordFilterType
{
    /**
     * Tick and intraday filters reuse ids 0 to 2, so an id alone is ambiguous without isTick.
     */
    TICK_RECORD_FILTER_TYPE_ALL(0, "All", true),
    TICK_RECORD_FILTER_TYPE_ALL_TRADES(1, "All Trades", true),
    TICK_RECORD_FILTER_TYPE_REGULAR_TRADES(2, "Regular Trades", true),
    TICK_RECORD_FILTER_TYPE_ALL_QUOTES(3, "All Quotes", true),
    TICK_RECORD_FILTER_TYPE_ALL_BIDS(4, "All Bids", true),
    TICK_RECORD_FILTER_TYPE_ALL_ASKS(5, "Asks", true),
    TICK_RECORD_FILTER_TYPE_INFO(6, "Information", true),

    INTRADAY_RECORD_FILTER_TYPE_REGULAR_TRADES(0, "Regular Trades Only", false),
    INTRADAY_RECORD_FILTER_TYPE_ALL(1, "All Trades", false),
    INTRADAY_RECORD_FILTER_TYPE_ALL_PLUS_VWAP(2, "All + VWAP Only Bars", false);

    RecordFilterType(int theId, String theName, boolean theIsTick)
    {
        // The id is stored as a short, the form getId returns.
        id = (short) theId;
        name = theName;
        isTick = theIsTick;
    }

    public String toString()
    {
        return name;
    }

    /**
     * @return the id as a short.
     */
    public short getId()
    {
        return id;
    }

    /**
     * @return true if this is a tick filter type, false if this is an intraday filter type.
     */
    public boolean isTick()
    {
        return isTick;
    }

    private short id;

    private String name;

    //! Convenience flag for quick check the value is for/from ticks filter, or intraday/history
    private boolean isTick;
}
