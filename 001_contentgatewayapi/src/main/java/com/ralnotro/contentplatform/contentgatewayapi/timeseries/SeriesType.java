package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

/**
 * An enumeration for the timeseries types.
 */
public enum SeriesType
{
    // Ticks series type
    TICK_SERIES_TYPE(0, "Ticks"),

    // Intraday series types
    INTRADAY_SERIES_TYPE_1_MINUTE(20, "1 Minute bars"),
    /**
     * Ids are grouped in blocks: ticks use 0, intraday 20 to 22, and history 40 to 42.
     */
    INTRADAY_SERIES_TYPE_5_MINUTE(21, "5 Minute bars"),
    INTRADAY_SERIES_TYPE_SPECIFIED_MINUTE(22, "Minute bars as specified"),

    // History series types
    HISTORY_SERIES_TYPE_DAILY(40, "Daily bars"),
    HISTORY_SERIES_TYPE_WEEKLY(41, "Weekly bars"),
    HISTORY_SERIES_TYPE_MONTHLY(42, "Monthly bars");

    SeriesType(int theId, String theName)
    {
        id = theId;
        name = theName;
    }

    /**
     * @return the id as an int.
     */
    public int getId()
    {
        return id;
    }

    /**
     * Gives display text such as "5 Minute bars", not the constant name.
     */
    public String toString()
    {
        return name;
    }

    /**
     * Converts a integer id value into the corresponding SeriesType enum value.
     * @param theId the id to be converted.
     * @return a SeriesType value represented by theId or null if there is no such SeriesType value.
     */
    public static SeriesType fromId(int theId)
    {
        // Returns null for any id outside the seven listed values; a new constant needs a case
        // here.
        switch (theId)
        {
            case 0:
                return TICK_SERIES_TYPE;
            case 20:
                return INTRADAY_SERIES_TYPE_1_MINUTE;
            case 21:
                return INTRADAY_SERIES_TYPE_5_MINUTE;
            case 22:
                return INTRADAY_SERIES_TYPE_SPECIFIED_MINUTE;
            case 40:
                return HISTORY_SERIES_TYPE_DAILY;
            case 41:
                return HISTORY_SERIES_TYPE_WEEKLY;
            case 42:
                return HISTORY_SERIES_TYPE_MONTHLY;
            default:
                return null;
        }
    }

    private int id;
    private String name;
}
