/*
 * Reads a 16-bit count and then that many pairs, each a 16-bit table number and a 32-bit value,
 * all little-endian, into the map. The map is cleared after the count only when clearContainer is
 * set. A table number that repeats replaces its earlier value, as Map.put does.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.Map;

public class TableSubscriptionMapSerializer
{
    static public void deserialize ( MessageValidator messageValidator, Map<Integer, Integer> tableSubscriptionMap , boolean clearContainer ) throws MiddlewareException
    {
        int tableSubscriptionCount = messageValidator.validateUnsignedBinaryIntegralShort ( 0, Character.MAX_VALUE , MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer == true )
        {
            tableSubscriptionMap.clear ( );
        }

        for ( int currentTable = 0; currentTable < tableSubscriptionCount; ++currentTable )
        {
            int key = messageValidator.validateUnsignedBinaryIntegralShort ( 0, Character.MAX_VALUE, MessageHandler.Endian.ENDIAN_LITTLE );

            long value = messageValidator.validateUnsignedBinaryIntegralInt ( MessageHandler.Endian.ENDIAN_LITTLE );

            // Values above Integer.MAX_VALUE turn negative in the (int) cast, e.g. 4294967295
            // becomes -1.
            tableSubscriptionMap.put ( key, ( int ) value );
        }
    }
}
