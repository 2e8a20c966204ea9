/*
 * Reads a relationship-info list: a 16-bit little-endian count, then that many RelationshipInfo
 * entries, each read in turn from the same validator and added to the caller's list.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class GetRelationshipInfoListResponse {
	public static void deserialize(MessageValidator validator, List<RelationshipInfo> items, boolean clean) throws MiddlewareException {
		//
		// validate count as 16-bit, little-endian value
		//
		int count = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

		// The list is cleared after the count is read and before any item is read; with clean
		// false, the new items follow the existing ones.
		if (clean) {
			items.clear();
		}

		for (int i = 0; i < count; i++) {
			RelationshipInfo item = new RelationshipInfo();
			item.deserialize(validator);
			items.add(item);
		}
	}
}
