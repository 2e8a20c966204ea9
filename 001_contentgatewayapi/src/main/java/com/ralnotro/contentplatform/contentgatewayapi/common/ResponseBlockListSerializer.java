package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.List;

public class ResponseBlockListSerializer
{
    /**
     * Reads a one-byte block count, then per block: status byte, relationship id (UShort),
     * permission id (UShort), permission level (with its data), the resolved, requested and
     * response keys, the flags byte and the length-prefixed field data. Multi-byte values are
     * little-endian. The count is read before the list is cleared; with clearContainer false the
     * blocks are appended.
     */
    static public void deserialize ( MessageValidator messageValidator, List<ResponseBlock> responseBlockList, boolean clearContainer ) throws MiddlewareException
    {
        int responseBlockCount = messageValidator.validateUnsignedBinaryIntegralByte ( );

        if ( clearContainer )
        {
            responseBlockList.clear ( );
        }

        // The keys use the legacy encoding for message version 6 and below.
        boolean isLegacyFormat = messageValidator.getMessageVersion ( ) <= 6;

        for ( int index = 0; index < responseBlockCount; ++index )
        {
            ResponseBlock responseBlock = new ResponseBlock ( );

            responseBlock.statusCode = StatusCode.fromCode ( messageValidator.validateUnsignedBinaryIntegralByte ( ) );
            responseBlock.relationshipId = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );
            responseBlock.permissionId = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );
            responseBlock.permissionLevel = PermissionLevelData.deserializePermissionLevel ( messageValidator, responseBlock.permissionLevelData );

            SymbolIdSerializer.deserialize ( messageValidator, responseBlock.resolvedKey, isLegacyFormat );
            SymbolIdSerializer.deserialize ( messageValidator, responseBlock.requestedKey, isLegacyFormat );
            SymbolIdSerializer.deserialize ( messageValidator, responseBlock.responseKey, isLegacyFormat );

            responseBlock.flags = messageValidator.validateUnsignedBinaryIntegralByte ( );

            FieldDataSerializer.deserialize ( messageValidator, responseBlock.fieldData );

            responseBlockList.add ( responseBlock );
        }
    }
}
