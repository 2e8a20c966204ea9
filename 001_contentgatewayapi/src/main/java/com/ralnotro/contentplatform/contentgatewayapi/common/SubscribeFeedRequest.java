/*
 * Builds a feed subscription request whose body is exactly the serialized SubscribeFeedParameters.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SubscribeFeedRequest {
	
	// api
	public static void serialize(MessageBuilder messageBuilder, SubscribeFeedParameters subscribeFeedParameters) throws MiddlewareException {
		SubscribeFeedParameters.serialize(messageBuilder, subscribeFeedParameters);
	}
}
