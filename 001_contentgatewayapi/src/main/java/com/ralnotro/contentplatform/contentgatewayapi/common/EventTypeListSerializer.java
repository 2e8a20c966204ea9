package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class EventTypeListSerializer {
	/**
	 * Writes a 16-bit little-endian count, then one byte per event type; a list of 65536 entries
	 * would be counted as 0.
	 */
	public static void serialize (MessageBuilder builder, List<Short> eventTypeList) throws MiddlewareException {
		//
		// serialize number of event types as 16-bit value
		//
		builder.appendUShort((char) eventTypeList.size(), MessageHandler.Endian.ENDIAN_LITTLE);
		//
		// serialize event type values as 8-bit integers
		//
		for (short eventType : eventTypeList) {
			builder.appendUByte(eventType);
		}
	}
}
