package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class GetPermissionInfoRequest {
	/**
	 * Leaves the builder unchanged; this request carries an empty body.
	 */
	public static void serialize(MessageBuilder builder) throws MiddlewareException {
		// NOTE: GetPermissionInfoRequest doesn't take any parameters, so nothing is serialized.
	}
}
