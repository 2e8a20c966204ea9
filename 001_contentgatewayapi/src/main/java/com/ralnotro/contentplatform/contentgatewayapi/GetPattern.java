/*
 * Ties the realtime request helper, typed on pattern parameters, to the extended get-pattern
 * message type; GetMetaData uses it to fetch every exchange-table symbol with name and time-zone
 * fields.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.PatternExRequestParameters;

public class GetPattern extends RealtimeRequestHelper<PatternExRequestParameters> {
	public static class RequestParameters extends PatternExRequestParameters {}
	public static class ResponseParameters extends RealtimeResponseParameters {}
	
	GetPattern( ) {
		super( MessageTypes.GATEWAY_REQUEST_GET_PATTERN_EX );
	}
}
