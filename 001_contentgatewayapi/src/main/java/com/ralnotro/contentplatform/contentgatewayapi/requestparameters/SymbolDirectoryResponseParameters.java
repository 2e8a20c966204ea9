package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The symbols a symbol directory request found, each with its entity type, in the order
 * received.
 */
public class SymbolDirectoryResponseParameters
{
    public Map<SymbolId, Integer> symbolIdEntityTypeMap = new LinkedHashMap<SymbolId, Integer>();

    public SymbolDirectoryResponseParameters()
    {
    }

    /**
     * Reads a 16-bit little-endian count, then per entry a SymbolId (legacy encoding for message
     * version 6 or below) and a one-byte entity type. The map is cleared first.
     */
    public static void deserialize(MessageValidator messageValidator, SymbolDirectoryResponseParameters symbolDirectoryResponseParameters) throws MiddlewareException
    {
        int count = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

        symbolDirectoryResponseParameters.symbolIdEntityTypeMap.clear();

        for (int i = 0; i < count; i++)
        {
            SymbolId symbolId = new SymbolId();
            SymbolIdSerializer.deserialize(messageValidator, symbolId, messageValidator.getMessageVersion() <= 6);
            int entityType = messageValidator.validateUnsignedBinaryIntegralByte();
            symbolDirectoryResponseParameters.symbolIdEntityTypeMap.put(symbolId, entityType);
        }
    }
}
