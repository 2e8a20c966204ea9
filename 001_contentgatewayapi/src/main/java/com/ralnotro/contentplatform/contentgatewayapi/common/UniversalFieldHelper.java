/*
 * Describes one field and reads it from a message in the order id, name, code identifier,
 * description, type, maximum length. The class also keeps two static lookups built from
 * UniversalFieldHelperList.universalFieldHelperList: a map from code identifier to helper, filled
 * once when the class initializes, and an array of boxed Integers 0 to n-1, where n is the list
 * length, which getCachedFieldId uses. Instances built by deserialize are separate from the static
 * list.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.consts.UniversalFieldHelperList;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.HashMap;
import java.util.Map;

public class UniversalFieldHelper
{
    public UniversalFieldHelper ( )
    {
    }

    public UniversalFieldHelper ( int fieldId, String name, String codeIdentifier, String description, short type, int maxLength )
    {
        this.fieldId = fieldId;
        this.name = name;
        this.codeIdentifier = codeIdentifier;
        this.description = description;
        this.type = type;
        this.maxLength = maxLength;
    }

    public void deserialize ( MessageValidator messageValidator ) throws MiddlewareException
    {
        fieldId = messageValidator.validateUnsignedBinaryIntegralShort ( MessageHandler.Endian.ENDIAN_LITTLE );

        name = messageValidator.validateString ( );

        codeIdentifier = messageValidator.validateString ( );

        description = messageValidator.validateString ( );

        type = messageValidator.validateUnsignedBinaryIntegralByte ( );

        // An unsigned 32-bit length above Integer.MAX_VALUE turns negative in this cast.
        maxLength = ( int ) messageValidator.validateUnsignedBinaryIntegralInt ( MessageHandler.Endian.ENDIAN_LITTLE );
    }

    public int fieldId;
    public String name;
    public String description;
    public String codeIdentifier;
    public short type;
    public int maxLength;

    // Static helpers
    static public final UniversalFieldHelper g_universalFieldHelperList [] = UniversalFieldHelperList.universalFieldHelperList;

    /**
     * Filled by the static block below; when two entries share a codeIdentifier, the later one
     * replaces the earlier.
     */
    static public final Map<String, UniversalFieldHelper> g_codeIdToUniversalFieldHelperMap = new HashMap<String, UniversalFieldHelper> ( );

    static
    {
        // Initialize global map
        for ( UniversalFieldHelper universalFieldHelper : g_universalFieldHelperList )
        {
            g_codeIdToUniversalFieldHelperMap.put ( universalFieldHelper.codeIdentifier, universalFieldHelper );
        }
    }

    /**
     * A holder class: Java initializes it on first use by getCachedFieldId, not with
     * UniversalFieldHelper, and builds the array just once.
     */
    private static class IntegerCache
    {
        static final Integer cache [];
        static
        {
            cache = new Integer [ g_universalFieldHelperList.length ];
            for ( int i = 0; i < cache.length; ++i )
            {
                cache [i] = new Integer ( i );
            }
        }
    }

    /**
     * With n helpers, ids 0 to n-1 always return the same cached Integer, e.g. id 5 gives
     * cache[5]. Negative or larger ids get a new Integer on each call.
     */
    public static Integer getCachedFieldId ( int fieldId )
    {
        final boolean cacheable = fieldId >= 0 && fieldId < IntegerCache.cache.length;
        if ( cacheable )
        {
            return IntegerCache.cache [ fieldId ];
        }
        else
        {
            return new Integer ( fieldId );
        }
    }
};
