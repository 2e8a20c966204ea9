package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SubscribeParametersSerializer {
	/**
	 * Writes the subscription type id as one unsigned byte.
	 */
	public static void serialize(MessageBuilder messageBuilder, SubscribeParameters subscribeParameters) throws MiddlewareException {
		messageBuilder.appendUByte(subscribeParameters.type.getId());
	}
}
