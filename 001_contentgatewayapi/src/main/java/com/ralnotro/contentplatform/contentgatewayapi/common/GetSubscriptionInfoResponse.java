package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * This class holds data about a GetSubscriptionInfoResponse message.
 */
public class GetSubscriptionInfoResponse
{

    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @param subscriptionInfo to deserialize.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, SubscriptionInfo subscriptionInfo)
            throws MiddlewareException
    {
        // Message version 8 and later carry the symbol map in the layout read by deserialize.
        // Older versions are read with deserialize16. The map is cleared before it is filled in
        // both cases.
        if (messageValidator.getMessageVersion() >= 8)
            SymbolSubscriptionMapSerializer.deserialize(messageValidator, subscriptionInfo.symbolSubscriptionMap, true);
        else
            SymbolSubscriptionMapSerializer.deserialize16(messageValidator, subscriptionInfo.symbolSubscriptionMap, true);
        // The table map, feed count and news map must be read in this order, because it is their
        // order on the wire.
        if (messageValidator.getMessageVersion() >= 6) {
            TableSubscriptionMapSerializer.deserialize(messageValidator, subscriptionInfo.tableSubscriptionMap, true);
            // The feed count is an unsigned 32-bit little-endian value.
            subscriptionInfo.feedSubscriptionCount = messageValidator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
            NewsSubscriptionMapSerializer.deserialize(messageValidator, subscriptionInfo.newsSubscriptionMap, true);
        }
        else
        {
            // Versions below 6 carry no table, feed or news data. They are reset here so a reused
            // SubscriptionInfo does not keep values from an earlier response.
            subscriptionInfo.tableSubscriptionMap.clear();
            subscriptionInfo.feedSubscriptionCount = 0;
            subscriptionInfo.newsSubscriptionMap.clear();
        }
    }
}
