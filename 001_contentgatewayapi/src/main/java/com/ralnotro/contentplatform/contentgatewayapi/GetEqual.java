package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolIdListRequestParameters;

/**
 * Used to request all securities with a table number equal to the table number of a given
 * symbol ID. Returns the exact table number match.
 */
public class GetEqual extends RealtimeRequestHelper<SymbolIdListRequestParameters>
{
    /**
     * Request parameter class for GetEqual
     */
    public static class RequestParameters extends SymbolIdListRequestParameters
    {
    };

    /**
     * Update class for GetEqual
     */
    public static class ResponseParameters extends RealtimeResponseParameters
    {
    };

    /**
     * Package-private, so only this package creates it. Each realtime request class passes a
     * different character to the base.
     */
    GetEqual()
    {
        super(MessageTypes.GATEWAY_REQUEST_GET_EQUAL);
    }
}
