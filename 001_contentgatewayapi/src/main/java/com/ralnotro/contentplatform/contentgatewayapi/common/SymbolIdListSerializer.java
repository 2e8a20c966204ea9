package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class SymbolIdListSerializer
{
    /**
     * Writes a 16-bit little-endian count, then each SymbolId in list order; isLegacyFormat is
     * passed to SymbolIdSerializer for every entry.
     */
    static public void serialize ( MessageBuilder messageBuilder, List<SymbolId> symbolIdList, boolean isLegacyFormat ) throws MiddlewareException
    {
        messageBuilder.appendUShort ( ( char ) symbolIdList.size ( ), MessageHandler.Endian.ENDIAN_LITTLE );

        for ( SymbolId symbolId : symbolIdList )
        {
            SymbolIdSerializer.serialize ( messageBuilder, symbolId, isLegacyFormat );
        }
    }

    /**
     * The count is read before the list is cleared; with clearContainer false the ids read are
     * appended to what the list already holds.
     */
    static public void deserialize ( MessageValidator messageValidator, List<SymbolId> symbolIdList, boolean clearContainer, boolean isLegacyFormat ) throws MiddlewareException
    {
        int symbolIdCount = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer )
        {
            symbolIdList.clear ( );
        }

        for ( int index = 0; index < symbolIdCount; ++index )
        {
            SymbolId symbolId = new SymbolId ( );

            SymbolIdSerializer.deserialize ( messageValidator, symbolId, isLegacyFormat );

            symbolIdList.add ( symbolId );
        }
    }
}
