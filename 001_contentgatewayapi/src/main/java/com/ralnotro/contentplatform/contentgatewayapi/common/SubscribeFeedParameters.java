/*
 * Feed subscription parameters that add a permission level, written after the base subscription
 * parameters.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SubscribeFeedParameters extends SubscribeParameters {
	
	public SubscribeFeedParameters() {
		//type defaulted

		type = Type.TYPE_FULL;
		permissionLevel = 0;
	}
	
	public short permissionLevel;
	
	/**
	 * The permission level goes out as an unsigned byte after the parent's fields, so readers
	 * decode the base parameters first.
	 */
	public static void serialize(MessageBuilder messageBuilder, SubscribeFeedParameters subscribeParameters) throws MiddlewareException {
		// parent serialization
		SubscribeParametersSerializer.serialize(messageBuilder, subscribeParameters);
		// my serizliztion
		messageBuilder.appendUByte(subscribeParameters.permissionLevel);	
	}
}
