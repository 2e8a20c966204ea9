package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

/**
 * An enumeration for time series field filter types.
 */
public enum FieldFilterType
{
    /// The history full bar field filter.
    HISTORY_FIELD_FILTER_TYPE_FULL_BAR(20, "Full Bar", false),

    /// The history mini bar field filter.
    HISTORY_FIELD_FILTER_TYPE_MINI_BAR(21, "Mini Bar", false),

    /// The intraday full bar field filter.
    INTRADAY_FIELD_FILTER_TYPE_FULL_BAR(0, "Full Bar", true),

    /// The intraday mini bar field filter.
    INTRADAY_FIELD_FILTER_TYPE_MINI_BAR(1, "Mini Bar", true);

    /**
     * Intraday filters use ids 0 and 1, and history filters use 20 and 21. The ids are wire values
     * and must stay in step with fromId.
     */
    private FieldFilterType(int id, String name, boolean isIntraday)
    {
        this.id = id;
        this.name = name;
        this.isIntraday = isIntraday;
    }

    @Override
    public String toString()
    {
        // Both families share display names, so toString alone cannot tell an intraday full bar
        // from a history one.
        return name;
    }

    /**
     * @return the id of this enum value as an int.
     */
    public int getId()
    {
        return id;
    }

    /**
     * @return true if this is an intraday field filter.
     */
    public boolean isIntraday()
    {
        return isIntraday;
    }

    /**
     * @return true if this is a history field filter.
     */
    public boolean isHistory()
    {
        return !isIntraday;
    }

    /**
     * Converts a integer id value into the corresponding FieldFilterType enum value.
     * @param theId the id to be converted.
     * @return a FieldFilterType value represented by theId or null if there is no such FieldFilterType value.
     */
    public static FieldFilterType fromId(int theId)
    {
        // Any id other than 0, 1, 20 or 21 gives null, so callers must check the result. A new
        // constant needs a case here too.
        switch (theId)
        {
            case 0:
                return FieldFilterType.INTRADAY_FIELD_FILTER_TYPE_FULL_BAR;
            case 1:
                return FieldFilterType.INTRADAY_FIELD_FILTER_TYPE_MINI_BAR;
            case 20:
                return FieldFilterType.HISTORY_FIELD_FILTER_TYPE_FULL_BAR;
            case 21:
                return FieldFilterType.HISTORY_FIELD_FILTER_TYPE_MINI_BAR;
            default:
                return null;
        }
    }

    private int id;
    private String name;
    private boolean isIntraday;
}
