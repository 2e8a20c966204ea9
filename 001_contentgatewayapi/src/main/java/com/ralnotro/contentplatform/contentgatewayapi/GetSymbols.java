/*
 * Ties the symbols request helper to the get-symbols message type, with nested RequestParameters
 * and ResponseParameters that only rename the symbol directory parameter classes for this request.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolDirectoryRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolDirectoryResponseParameters;

public class GetSymbols extends SymbolsRequestHelper {
	public static class RequestParameters extends SymbolDirectoryRequestParameters {}
	public static class ResponseParameters extends SymbolDirectoryResponseParameters {}

	GetSymbols( ) {
		super( MessageTypes.GATEWAY_REQUEST_GET_SYMBOLS );
	}
}
