package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class EntityTypeListSerializer {
	/**
	 * Writes a 16-bit little-endian count, then one byte per entity type; a list of 65536 entries
	 * would be counted as 0.
	 */
	public static void serialize (MessageBuilder builder, List<Integer> list) throws MiddlewareException {
		//
		// serialize number of entityTypes as 16-bit value
		//
		builder.appendUShort((char) list.size(), MessageHandler.Endian.ENDIAN_LITTLE);
		
		//
		// serialize entityType values as 8-bit integers
		//
		for (int entityType : list) {
			builder.appendUByte((short)entityType);
		}
	}
}
