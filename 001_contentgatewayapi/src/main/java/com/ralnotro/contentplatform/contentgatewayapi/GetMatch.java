package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolIdListMatchRequestParameters;

/**
 * Used to request all securities with a table number equal to the table number of a given
 * symbol ID. Returns a partial table number match if the exact table number isnt found.
 *
 */
public class GetMatch extends RealtimeRequestHelper<SymbolIdListMatchRequestParameters>
{
    /**
     * Request parameter class for GetMatch
     */
    public static class RequestParameters extends SymbolIdListMatchRequestParameters
    {
    };

    /**
     * Update class for GetMatch
     */
    public static class ResponseParameters extends RealtimeResponseParameters
    {
    };

    /**
     * Package-private, so only this package creates it. Each realtime request class passes a
     * different character to the base.
     */
    GetMatch()
    {
        super(MessageTypes.GATEWAY_REQUEST_GET_MATCH);
    }
}
