package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.Map;

/**
 * This class holds data about a Map of News Subscriptions.
 */
public class NewsSubscriptionMapSerializer
{
    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, Map<String, Integer> newsSubscriptionMap, boolean clearContainer) 
                throws MiddlewareException
    {
        // The count is a little-endian 16-bit value from 0 to 65535. It is read before the map is
        // cleared.
        int mapCount = messageValidator.validateUnsignedBinaryIntegralShort(0, 0xffff, MessageHandler.Endian.ENDIAN_LITTLE);

        if (clearContainer)
        {
            newsSubscriptionMap.clear();
        }

        for (int i = 0; i < mapCount; i++)
        {
            String key = messageValidator.validateString();
            long value = messageValidator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
            // A repeated key replaces the earlier value. The unsigned 32-bit value is narrowed to
            // int, so 4294967295 becomes -1.
            newsSubscriptionMap.put(key, (int)value);
        }
    }

}
