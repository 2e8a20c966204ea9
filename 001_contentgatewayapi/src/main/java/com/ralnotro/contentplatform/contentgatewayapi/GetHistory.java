package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.HistoryBar;

/**
 * Used to request Bar History data for the given criteria.
 * History data is retrieved form the Real Time Server.
 */
public class GetHistory extends TimeSeriesRequestHelper<HistoryBar>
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
    public static class ResponseParameters extends TimeSeriesResponseParameters<HistoryBar>
    {
        /**
         * Factory for the element type, so the generic base can create HistoryBar instances.
         */
        protected HistoryBar createType()
        {
            return new HistoryBar();
        }
    };

    /**
     * Package-private. The time series helper takes two characters, unlike the realtime requests,
     * which take one.
     */
    GetHistory()
    {
        super(MessageTypes.GATEWAY_REQUEST_GET_FIRST_HISTORY, MessageTypes.GATEWAY_REQUEST_GET_NEXT_HISTORY);
    }
}
