/*
 * Ties a pattern-match request to single-pattern parameters through RealtimeRequestHelper, with
 * empty nested request and response parameter types.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternMatchRequestParameters;

public class GetMultiplePatternMatch extends RealtimeRequestHelper<PatternMatchRequestParameters>
{
    public static class RequestParameters extends PatternMatchRequestParameters
    {
    }

    public static class ResponseParameters extends RealtimeResponseParameters
    {
    }

    GetMultiplePatternMatch()
    {
        // Unlike the sibling helpers, the message type is given as a character literal, not a
        // MessageTypes constant.
        super('\u2108');
    }

}
