/*
 * Decodes a feed subscription response, which carries only a subscription cookie.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SubscribeFeedResponse {
	
	public static void deserialize(MessageValidator messageValidator, long[] subscriptionCookie) throws MiddlewareException {
		// Little-endian unsigned 32-bit cookie returned through the first slot of the caller's
		// array, which must have at least one element.
		subscriptionCookie[0] = messageValidator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
	}
}
