package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * An auxiliary class that handles serialization logic for the timeseries "getNextHistory" requests.
 */
public class GetNextHistoryRequest
{
    /**
     * Create the getNextHistory request for an existing time series stream.
     * @param theMessage where to serialize this message.
     * @param theMessageVersion the version of the output message.
     * @param theCookie an existing TimeSeries cookie for the outgoing stream.
     */
    public static void serialize(MessageBuilder theMessage, short theMessageVersion, TimeSeriesCookie theCookie)
            throws MiddlewareException
    {
        // The common time series header goes first, then the cookie. This form continues an
        // existing stream.
        TimeSeriesMessage.serialize(theMessage, theMessageVersion);
        theCookie.serialize(theMessage);
    }

    /**
     * Create the getNextHistory request, defining a new time series stream.
     * @param theMessage where to serialize this message.
     * @param theMessageVersion the version of the output message.
     * @param requestParameters the request for a new time series stream.
     */
    public static void serialize(MessageBuilder theMessage,
                                 short theMessageVersion,
                                 TimeSeriesRequestParameters requestParameters)
            throws MiddlewareException
    {
        // Same header, then the full request parameters instead of a cookie. This form starts a
        // new stream rather than continuing one.
        TimeSeriesMessage.serialize(theMessage, theMessageVersion);
        requestParameters.serialize(theMessage);
    }
}
