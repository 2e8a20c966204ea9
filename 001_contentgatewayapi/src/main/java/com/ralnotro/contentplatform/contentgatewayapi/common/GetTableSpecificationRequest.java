package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about a GetTableSpecificationRequest message.
 */
public class GetTableSpecificationRequest
{
    // Methods

    /**
     * Serializes this message to the specified \ref MessageBuilder.
     *
     * @param messageBuilder  Specifies the builder for the \ref Message.
     * @throws MiddlewareException Message serialization failed.
     */
    public static void serialize(MessageBuilder messageBuilder, short feedPermissionLevel, char tableNumber, int tableSpecificationVersion) throws MiddlewareException {
        // The order is fixed by the wire layout: permission level byte, then the 2-byte
        // little-endian table number, then the version byte.
        messageBuilder.appendUByte(feedPermissionLevel);
        messageBuilder.appendUShort(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        // The int version is cut down to a single unsigned byte, so only 0 to 255 survive.
        messageBuilder.appendUByte((short)tableSpecificationVersion);
    }
}
