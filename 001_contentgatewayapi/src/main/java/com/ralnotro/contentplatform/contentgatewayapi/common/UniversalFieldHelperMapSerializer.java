/*
 * Reads a 16-bit count and then, for each entry, a 16-bit key followed by a UniversalFieldHelper
 * in its own deserialize layout, all little-endian, into the map. The key is read separately and
 * is not checked against the helper's fieldId. The map is cleared only when clearContainer is set.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.Map;

public class UniversalFieldHelperMapSerializer
{
    static public void deserialize ( MessageValidator messageValidator, Map<Integer, UniversalFieldHelper> universalFieldHelperMap, boolean clearContainer ) throws MiddlewareException
    {
        int fieldCount = messageValidator.validateUnsignedBinaryIntegralShort ( 0, Character.MAX_VALUE , MessageHandler.Endian.ENDIAN_LITTLE );

        if ( clearContainer == true )
        {
            universalFieldHelperMap.clear ( );
        }

        for ( int index = 0; index < fieldCount; ++index )
        {
            int key = messageValidator.validateUnsignedBinaryIntegralShort ( 0, Character.MAX_VALUE, MessageHandler.Endian.ENDIAN_LITTLE );

            UniversalFieldHelper value = new UniversalFieldHelper ( );

            value.deserialize ( messageValidator );

            universalFieldHelperMap.put ( key, value );
        }
    }
}
