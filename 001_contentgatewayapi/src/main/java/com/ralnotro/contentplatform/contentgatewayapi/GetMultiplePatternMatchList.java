/*
 * Ties the pattern-list request to pattern-list parameters by handing
 * MessageTypes.GATEWAY_REQUEST_DEPRECATED_GET_PATTERN to RealtimeRequestHelper, with empty nested
 * request and response parameter types.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternMatchListRequestParameters;

public class GetMultiplePatternMatchList  extends RealtimeRequestHelper<PatternMatchListRequestParameters>
{
    public static class RequestParameters extends PatternMatchListRequestParameters
    {
    }

    public static class ResponseParameters extends RealtimeResponseParameters
    {
    }

    /**
     * Package-private, so only classes in this package can create this helper.
     */
    GetMultiplePatternMatchList()
    {
        super(MessageTypes.GATEWAY_REQUEST_DEPRECATED_GET_PATTERN);
    }

}
