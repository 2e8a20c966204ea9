/*
 * Ties the realtime request helper, typed on symbol-and-count parameters, to the get-next message
 * type; it differs from GetPrevious only in the message type passed up, and its nested classes add
 * no fields.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolIdCountRequestParameters;

public class GetNext extends RealtimeRequestHelper<SymbolIdCountRequestParameters> {
	public static class RequestParameters extends SymbolIdCountRequestParameters {}
	public static class ResponseParameters extends RealtimeResponseParameters {}

	GetNext( ) {
		super( MessageTypes.GATEWAY_REQUEST_GET_NEXT );
	}
}
