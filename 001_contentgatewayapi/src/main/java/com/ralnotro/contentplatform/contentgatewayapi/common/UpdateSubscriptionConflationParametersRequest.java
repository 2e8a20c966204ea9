/*
 * Writes subscription cookies followed by conflation parameters in one of two forms. The first
 * passes a list of cookies to SubscriptionCookieListSerializer. The second writes a single cookie
 * directly as a little-endian unsigned 32-bit value. Both then append the parameters through
 * ConflationParametersSerializer.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationParameters;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class UpdateSubscriptionConflationParametersRequest
{
    static public void serialize ( MessageBuilder messageBuilder, List<Long> subscriptionCookieList, ConflationParameters conflationParameters ) throws MiddlewareException
    {
        SubscriptionCookieListSerializer.serialize ( messageBuilder, subscriptionCookieList );

        ConflationParametersSerializer.serialize ( messageBuilder, conflationParameters );
    }

    static public void serialize ( MessageBuilder messageBuilder, long subscriptionCookie, ConflationParameters conflationParameters ) throws MiddlewareException
    {
        // The single cookie is appended directly rather than through the list serializer.
        messageBuilder.appendUInt ( subscriptionCookie, MessageHandler.Endian.ENDIAN_LITTLE );

        ConflationParametersSerializer.serialize ( messageBuilder, conflationParameters );
    }
}
