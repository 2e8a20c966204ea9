/*
 * Writes a list of symbol pattern strings as a little-endian unsigned 16-bit count followed by
 * each string in list order, using the builder's own string encoding.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class SymbolPatternListSerializer
{
    //
    // SerializePatternList
    //
    static public void serialize ( MessageBuilder messageBuilder, List<String> symbolPatternList ) throws MiddlewareException
    {
        // The count goes out as a 16-bit value, so it ranges from 0 to 65535.
        char symbolCount = ( char ) symbolPatternList.size ( );

        messageBuilder.appendUShort ( symbolCount, MessageHandler.Endian.ENDIAN_LITTLE );

        for ( String symbolPatternString : symbolPatternList )
        {
            messageBuilder.appendString ( symbolPatternString );
        }
    }
}
