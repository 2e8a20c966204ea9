package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.DateTime;

/**
 * A class to represent generic fields set from history/intraday bars/ticks
 */
public abstract class FieldsSet
{
    /**
     * Creates a new FieldsSet value.
     */
    protected FieldsSet()
    {
        // Gives dateTime a starting value, so setDate has a time part to keep.
        try {
            dateTime = new DateTime(0, 1, 1, 0, 0, 0);
        } catch (MiddlewareException e) {
        }
    }

    /**
     * Internal strategy method, should be overridden in the children.
     * @param theMessage
     */
    public abstract void deserialize(MessageValidator theMessage) throws MiddlewareException;
    public abstract String toString(String delimiter);

    public void setDate(Date theDate)
    {
        // Replaces only the date; the existing time of day is kept.
        dateTime.set(theDate, dateTime.getTime());
    }

    public Date getDate()
    {
        return dateTime.getDate();
    }

    public DateTime getDateTime()
    {
        return dateTime;
    }

    protected DateTime dateTime;
}
