/*
 * Writes the table filter for a relationship-info list request as a single 32-bit little-endian
 * value.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.consts.TableNumbers;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class GetRelationshipInfoListRequest {
	public static void serialize(MessageBuilder builder, char tableNumber) throws MiddlewareException {
		//
		// NOTE: We use all Fs to indicate no tableNumber constraint
		//
		if (TableNumbers.TABLE_NO_UNDEFINED == tableNumber) {
			builder.appendUInt(0xFFFFFFFFL, MessageHandler.Endian.ENDIAN_LITTLE);
		} else {
			// A table number is a 16-bit char and is widened without sign, so table 5 goes out as
			// 5 and can never reach the all-Fs value.
			builder.appendUInt(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
		}
	}
}
