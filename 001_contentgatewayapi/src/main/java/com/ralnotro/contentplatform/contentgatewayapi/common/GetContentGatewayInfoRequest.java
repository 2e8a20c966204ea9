package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class GetContentGatewayInfoRequest {
	/**
	 * Leaves the builder unchanged; the request has an empty body, so nothing here can throw.
	 */
	public static void serialize(MessageBuilder builder) throws MiddlewareException {
		// NOTE: GetContentGatewayInfoRequest doesn't take any parameters, so nothing is serialized.
	}
}
