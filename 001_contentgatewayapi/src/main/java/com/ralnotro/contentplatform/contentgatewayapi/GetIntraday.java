package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.IntradayBar;

/**
 * Used to request Bar History data for the given criteria. History data is retrieved form the
 * Real Time Server. IntradayBar data is compiled real time from the Real Time Server, based on a
 * query date and the current real time updates.
 */
public class GetIntraday extends TimeSeriesRequestHelper<IntradayBar>
{
    /**
     * @see TimeSeriesRequestParameters
     */
    public static class RequestParameters extends TimeSeriesRequestParameters
    {
    };

    /**
     * @see TimeSeriesResponseParameters
     */
    public static class ResponseParameters extends TimeSeriesResponseParameters<IntradayBar>
    {
        /**
         * Factory for the element type, so the generic base can create IntradayBar instances.
         */
        protected IntradayBar createType()
        {
            return new IntradayBar();
        }
    };

    /**
     * Package-private. It passes its own pair of characters, different from the pair GetHistory
     * uses.
     */
    GetIntraday()
    {
        super(MessageTypes.GATEWAY_REQUEST_GET_FIRST_INTRADAY, MessageTypes.GATEWAY_REQUEST_GET_NEXT_INTRADAY);
    }
}
