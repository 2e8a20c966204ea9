package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

/**
 * An enumeration to represent period types range
 */
public enum PeriodType
{
    /**
     * Instructs to run a request with and end period set to the current time. Usually used together
     *  with period_type_xxx_time.
     */
    PERIOD_TYPE_NOW(0, "Present Time"),

    /**
     * In case start period is positive this is used as an end period for instructing to request
     * history until now and then switch to a real-time stream for any new data.
     * In case start period is negative this is used to represent the current time.
     */
    PERIOD_TYPE_INFINITY(1, "Infinity"),

    /**
     * The period value should be interpreted as local time.
     */
    PERIOD_TYPE_LOCAL_DATE_TIME(2, "Local Date Time"),
    /**
     * Same value form as LOCAL_DATE_TIME, interpreted as UTC.
     */
    PERIOD_TYPE_UTC_DATE_TIME(3, "UTC Date Time"),

    /**
     * The period value should be interpreted as number of trading days.
     */
    PERIOD_TYPE_TRADING_DAY_COUNT(4, "Trading Day Count"),

    /**
     * In case start period is positive this is an instruction that application should request specified
     * amount of data points starting from within currently requested period forward.
     *
     * In case start period is negative this instructs to get specified amount of data points prior to
     * the start time of requested period.
     */
    PERIOD_TYPE_DATA_POINT_COUNT(5, "Data Point Count"),

    /**
     * This numeric value should be interpreted as a data point address internal representation.
     */
    PERIOD_TYPE_DATA_POINT_ADDRESS(6, "Data Point Address");

    /**
     * Ids 0 to 6 are the wire values read and written by Period and must stay in step with fromId.
     */
    PeriodType(int theId, String theName)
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
     * Returns the display name, not the constant name, so valueOf(toString()) does not round-trip.
     */
    public String toString()
    {
        return name;
    }

    /**
     * Converts a integer id value into the corresponding PeriodType enum value.
     * @param theId the id to be converted.
     * @return a PeriodType value represented by theId or null if there is no such PeriodType value.
     */
    public static PeriodType fromId(int theId)
    {
        // Unknown ids return null; Period.deserialize relies on this mapping.
        switch (theId)
        {
            case 0:
                return PERIOD_TYPE_NOW;
            case 1:
                return PERIOD_TYPE_INFINITY;
            case 2:
                return PERIOD_TYPE_LOCAL_DATE_TIME;
            case 3:
                return PERIOD_TYPE_UTC_DATE_TIME;
            case 4:
                return PERIOD_TYPE_TRADING_DAY_COUNT;
            case 5:
                return PERIOD_TYPE_DATA_POINT_COUNT;
            case 6:
                return PERIOD_TYPE_DATA_POINT_ADDRESS;
            default:
                return null;
        }
    }

    private int id;
    private String name;
}
