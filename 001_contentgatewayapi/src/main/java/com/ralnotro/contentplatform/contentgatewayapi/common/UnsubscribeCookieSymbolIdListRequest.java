/*
 * Writes a subscription cookie as a little-endian unsigned 32-bit value, then a list of symbol IDs
 * via SymbolIdListSerializer, passing true when the builder's message version is 6 or lower.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class UnsubscribeCookieSymbolIdListRequest
{
    static public void serialize ( MessageBuilder messageBuilder, long subscriptionCookie, List<SymbolId> symbolIdList ) throws MiddlewareException
    {
        // appendUInt takes a long, so the full unsigned 32-bit cookie range fits.
        messageBuilder.appendUInt ( subscriptionCookie, MessageHandler.Endian.ENDIAN_LITTLE );

        SymbolIdListSerializer.serialize ( messageBuilder, symbolIdList , (messageBuilder.getMessageVersion() <= 6 ) );
    }
}
