package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class SubscriptionCookieListSerializer
{
    /**
     * Writes a 16-bit little-endian count, then each cookie as an unsigned 32-bit little-endian
     * value, the same width the single-cookie forms use.
     */
    static public void serialize ( MessageBuilder messageBuilder, List<Long> subscriptionCookieList ) throws MiddlewareException
    {
        messageBuilder.appendUShort ( ( char ) subscriptionCookieList.size ( ), MessageHandler.Endian.ENDIAN_LITTLE );

        for ( long subscriptionCookie : subscriptionCookieList )
        {
            messageBuilder.appendUInt ( subscriptionCookie, MessageHandler.Endian.ENDIAN_LITTLE );
        }
    }

    /**
     * The count is read before the list is cleared; with clearContainer false the cookies are
     * appended.
     */
    static public void deserialize ( MessageValidator messageValidator, List<Long> subscriptionCookieList, boolean clearContainer ) throws MiddlewareException
    {
        int subscriptionCookieCount = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer )
        {
            subscriptionCookieList.clear ( );
        }

        for ( int index = 0; index < subscriptionCookieCount; ++index )
        {
            subscriptionCookieList.add ( messageValidator.validateUnsignedBinaryIntegralInt ( MessageHandler.Endian.ENDIAN_LITTLE ) );
        }
    }
}
