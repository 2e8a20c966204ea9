package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

public class SymbolIdSerializer
{
    /**
     * isLegacyFormat is true for message version 6 and below. The current format writes the table
     * number as a little-endian UShort and then the symbol string; the legacy format writes the
     * symbol string first and the table number after it.
     */
    static public void serialize ( MessageBuilder messageBuilder, SymbolId symbolId, boolean isLegacyFormat ) throws MiddlewareException
    {
        if ( isLegacyFormat )
        {
            messageBuilder.appendString ( symbolId.symbol );
            messageBuilder.appendUShort ( symbolId.tableNumber, MessageHandler.Endian.ENDIAN_LITTLE );
        }
        else
        {
            messageBuilder.appendUShort ( symbolId.tableNumber, MessageHandler.Endian.ENDIAN_LITTLE );
            messageBuilder.appendString ( symbolId.symbol );
        }
    }

    /**
     * Reads what serialize writes with the same flag.
     */
    static public void deserialize ( MessageValidator messageValidator, SymbolId symbolId, boolean isLegacyFormat ) throws MiddlewareException
    {
        if ( isLegacyFormat )
        {
            symbolId.symbol = messageValidator.validateString ( );
            symbolId.tableNumber = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );
        }
        else
        {
            symbolId.tableNumber = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );
            symbolId.symbol = messageValidator.validateString ( );
        }
    }

    /**
     * Same read, and symbolStringBuilder is left holding just the symbol string: its earlier
     * contents are replaced, so one builder can be reused from call to call.
     */
    static public void deserialize ( MessageValidator messageValidator, SymbolId symbolId, StringBuilder symbolStringBuilder, boolean isLegacyFormat ) throws MiddlewareException
    {
        deserialize ( messageValidator, symbolId, isLegacyFormat );

        symbolStringBuilder.setLength ( 0 );
        symbolStringBuilder.append ( symbolId.symbol );
    }
}
