/*
 * Writes table numbers as a little-endian unsigned 16-bit count followed by each number as a
 * little-endian unsigned 16-bit value, in list order.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class TableNumberListSerializer
{
    //
    // SerializeTableNumberList
    //
    static public void serialize ( MessageBuilder messageBuilder, List<Character> tableNumberList ) throws MiddlewareException
    {
        char tableNumberCount = ( char ) tableNumberList.size ( );

        messageBuilder.appendUShort ( tableNumberCount, MessageHandler.Endian.ENDIAN_LITTLE );

        // Each Character is unboxed here, so a null element throws NullPointerException.
        for ( char tableNumber : tableNumberList )
        {
            messageBuilder.appendUShort ( tableNumber, MessageHandler.Endian.ENDIAN_LITTLE );
        }
    }
}
