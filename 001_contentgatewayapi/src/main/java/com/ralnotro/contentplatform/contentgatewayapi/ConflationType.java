/*
 * Lists the three realtime conflation types, each with a one-byte wire id, and maps ids back to
 * constants through a lookup table filled once when the enum is initialised.
 */
package com.ralnotro.contentplatform.contentgatewayapi;

import java.util.HashMap;
import java.util.Map;

/**
 * Realtime request conflation types.
 */
public enum ConflationType
{
    /**
     * No conflation.
     */
    CONFLATION_TYPE_NONE((byte)0),

    /**
     * Quote conflation.
     */
    CONFLATION_TYPE_QUOTE((byte)1),

    /**
     * Trade conflation.
     */
    CONFLATION_TYPE_TRADE((byte)2);

    private final byte id;

    static Map<Byte,ConflationType> codeToEnum = new HashMap<Byte,ConflationType>();
    static {
        for(ConflationType val : values()) {
            codeToEnum.put(val.getId(), val);
        }
    };

    ConflationType(byte id)
    {
        this.id = id;
    }

    public byte getId()
    {
        return id;
    }

    public String toString()
    {
        switch(this)
        {
            case CONFLATION_TYPE_NONE:
                return "None";
            case CONFLATION_TYPE_QUOTE:
                return "Quote";
            case CONFLATION_TYPE_TRADE:
                return "Trade";
            default:
                return "Unknown type";
        }
    }

    /**
     * Looks the id up in codeToEnum; any id other than 0, 1 or 2 returns null rather than
     * throwing, so callers must handle a null result.
     */
    public static ConflationType fromId(byte id)
    {
        return codeToEnum.get(id);
    }
};
