package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TableNumberRequestParameters;

/**
 * Used to request the security with the first table number from a given table number. Returns the
 * exact table number match.
 */
public class GetFirst extends RealtimeRequestHelper<TableNumberRequestParameters>
{
    /**
     * Request parameter class for GetFirst
     */
    public static class RequestParameters extends TableNumberRequestParameters
    {
    };

    /**
     * Update class for GetFirst
     */
    public static class ResponseParameters extends RealtimeResponseParameters
    {
    };

    GetFirst()
    {
        // Package-private, so only this package creates it. Each realtime request class passes a
        // different character to the base.
        super(MessageTypes.GATEWAY_REQUEST_GET_FIRST);
    }
}
