/*
 * Writes and reads a list of field ids as a 16-bit little-endian count followed by that many
 * 16-bit little-endian ids. Deserialize either replaces the caller's list or appends to it.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class FieldIdListSerializer {
	public static void serialize(MessageBuilder builder, List<Integer> fieldIds) throws MiddlewareException {
		//
		// serialize number of fieldIds as 16-bit count
		//
		builder.appendUShort((char) fieldIds.size(), MessageHandler.Endian.ENDIAN_LITTLE);
		//
		// serialize field ID values as 16-bit, little-endian integers
		//
		for (int i = 0; i < fieldIds.size(); i++) {
			int fieldId = fieldIds.get(i);
			// The char cast keeps only the low 16 bits, so an id of 65537 is written as 1.
			builder.appendUShort((char) fieldId, MessageHandler.Endian.ENDIAN_LITTLE);
		}
	}
	
	public static void deserialize(MessageValidator validator, List<Integer> fieldIds, boolean clean) throws MiddlewareException {
		int count = validator.validateUnsignedBinaryIntegralShort(0L, 0xFFFFL, MessageHandler.Endian.ENDIAN_LITTLE);

		// With clean false, the ids just read are appended after the entries already in the list.
		if (clean) {
			fieldIds.clear();
		}

		for (int i = 0; i < count; i++) {
			int fieldId = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			fieldIds.add(fieldId);
		}
	}
}
