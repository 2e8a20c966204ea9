/*
 * Fills a FieldData from a message: it records the validator's current message version, then has
 * the buffer read its bytes from the same validator.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class FieldDataSerializer {
	public static void deserialize (MessageValidator validator, FieldData fieldData) throws MiddlewareException {
		fieldData.messageVersion = validator.getMessageVersion();
		fieldData.buffer.deserialize(validator);
	}
}
