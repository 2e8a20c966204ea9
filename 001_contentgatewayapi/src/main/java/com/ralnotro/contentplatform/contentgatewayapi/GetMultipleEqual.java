/*
 * Ties the gateway get-equal request to symbol-id-list parameters by handing
 * MessageTypes.GATEWAY_REQUEST_GET_EQUAL to RealtimeRequestHelper, with empty nested request and
 * response parameter types.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolIdListRequestParameters;

public class GetMultipleEqual extends RealtimeRequestHelper<SymbolIdListRequestParameters>
{
    
    public static class RequestParameters extends SymbolIdListRequestParameters
    {
    }

    public static class ResponseParameters extends RealtimeResponseParameters
    {
    }

    /**
     * Package-private, so only classes in this package can create this helper.
     */
    GetMultipleEqual()
    {
        super(MessageTypes.GATEWAY_REQUEST_GET_EQUAL);
    }

}
