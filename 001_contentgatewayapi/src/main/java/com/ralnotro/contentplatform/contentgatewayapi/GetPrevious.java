/*
 * Ties the realtime request helper, typed on symbol-and-count parameters, to the get-previous
 * message type; apart from that type it matches GetNext, and its nested parameter classes add no
 * fields.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolIdCountRequestParameters;

public class GetPrevious extends RealtimeRequestHelper<SymbolIdCountRequestParameters> {
	public static class RequestParameters extends SymbolIdCountRequestParameters {}
	public static class ResponseParameters extends RealtimeResponseParameters {}

	GetPrevious( ) {
		super( MessageTypes.GATEWAY_REQUEST_GET_PREVIOUS );
	}
}
