/*
 * Ties the gateway get-match request to symbol-id-list match parameters by handing
 * MessageTypes.GATEWAY_REQUEST_GET_MATCH to RealtimeRequestHelper, with empty nested request and
 * response parameter types.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolIdListMatchRequestParameters;

public class GetMultipleMatch extends RealtimeRequestHelper<SymbolIdListMatchRequestParameters>
{

    public static class RequestParameters extends SymbolIdListMatchRequestParameters
    {
    }

    public static class ResponseParameters extends RealtimeResponseParameters
    {
    }

    /**
     * Package-private, so only classes in this package can create this helper.
     */
    GetMultipleMatch()
    {
        super(MessageTypes.GATEWAY_REQUEST_GET_MATCH);
    }

}
