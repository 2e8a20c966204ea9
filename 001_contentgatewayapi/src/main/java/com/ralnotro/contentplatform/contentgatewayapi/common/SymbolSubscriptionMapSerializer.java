/*
 * Reads a count-prefixed map from symbol IDs to 32-bit values out of a message. The two methods
 * differ only in the width of the count: deserialize reads a 32-bit count, deserialize16 a 16-bit
 * one. Each entry is a SymbolId decoded by SymbolIdSerializer followed by a little-endian unsigned
 * 32-bit value. The map is cleared only when clearContainer is set, and only after the count has
 * been read, so a failure on the count leaves the map as it was. Otherwise entries are put into
 * the existing contents.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.Map;

public class SymbolSubscriptionMapSerializer
{
    static public void deserialize ( MessageValidator messageValidator, Map<SymbolId, Integer> symbolSubscriptionMap , boolean clearContainer ) throws MiddlewareException
    {
        // The bounds span the whole unsigned 32-bit range, which is why the count and the loop
        // counter are longs.
        long symbolSubscriptionCount = messageValidator.validateUnsignedBinaryIntegralInt ( 0L, 4294967295L , MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer == true )
        {
            symbolSubscriptionMap.clear ( );
        }

        for ( long currentSymbol = 0; currentSymbol < symbolSubscriptionCount; ++currentSymbol )
        {
            SymbolId key = new SymbolId ( );

            // The flag passed is true when the message version is 6 or lower.
            SymbolIdSerializer.deserialize ( messageValidator, key , (messageValidator.getMessageVersion() <= 6 ) );

            long value = messageValidator.validateUnsignedBinaryIntegralInt ( MessageHandler.Endian.ENDIAN_LITTLE );

            // The (int) cast keeps all 32 bits, so values above Integer.MAX_VALUE come out
            // negative, e.g. 4294967295 becomes -1.
            symbolSubscriptionMap.put ( key, ( int ) value );

        }
    }

    static public void deserialize16 ( MessageValidator messageValidator, Map<SymbolId, Integer> symbolSubscriptionMap , boolean clearContainer ) throws MiddlewareException
    {
        // The count here ranges from 0 to 65535; the entries have the same layout as in
        // deserialize.
        int symbolSubscriptionCount = messageValidator.validateUnsignedBinaryIntegralShort ( 0 , Character.MAX_VALUE , MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer == true )
        {
            symbolSubscriptionMap.clear ( );
        }

        for ( int currentSymbol = 0; currentSymbol < symbolSubscriptionCount; ++currentSymbol )
        {
            SymbolId key = new SymbolId ( );

            SymbolIdSerializer.deserialize ( messageValidator, key , (messageValidator.getMessageVersion() <= 6 ) );

            long value = messageValidator.validateUnsignedBinaryIntegralInt ( MessageHandler.Endian.ENDIAN_LITTLE );

            symbolSubscriptionMap.put ( key, ( int ) value );

        }
    }
}
