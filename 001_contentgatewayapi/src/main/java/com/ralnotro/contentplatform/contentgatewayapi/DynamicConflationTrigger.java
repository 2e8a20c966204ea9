package com.ralnotro.contentplatform.contentgatewayapi;

import java.util.HashMap;
import java.util.Map;

/**
 * Dynamic Conflation trigger
 */
public enum DynamicConflationTrigger
{
    /**
     * Dynamic conflation trigger is undefined
     */
    DYNAMIC_CONFLATION_TRIGGER_UNDEFINED((byte)0, "Undefined"),

    /**
     * Dynamic Conflation interval was updated manually
     * (by setClientConflation request)
     */
    DYNAMIC_CONFLATION_TRIGGER_MANUAL((byte)1, "Manual"),

    /**
     * Dynamic Conflation was triggered by server
     * (by clientDynamicConflationEnable request or Dynamic Conflation Enable flag
     * in application parameters) and was not disabled yet
     */
    DYNAMIC_CONFLATION_TRIGGER_SERVER((byte)2, "Server"),

    /**
     * Dynamic Conflation was triggered by client bandwidth and bandwidth increased,
     * now client can handle live data updates. Requests will be live or will not
     * exceed bandwidth limit even with current conflation rate.
     */
    DYNAMIC_CONFLATION_TRIGGER_CLIENT((byte)3, "Client"),

    /**
     * Dynamic Conflation is disabled for registration by
     * server request (by clientDynamicConflationDisable request)
     */
    DYNAMIC_CONFLATION_TRIGGER_DISABLED((byte)4, "Disabled");

    /**
     * id is the wire value used by fromId. description is what toString returns.
     */
    private final byte id;
    private final String description;

    /**
     * Reverse lookup from wire id to constant. It is filled once, when the enum class initialises.
     */
    static Map<Byte,DynamicConflationTrigger> codeToEnum = new HashMap<Byte,DynamicConflationTrigger>();
    static
    {
        for (DynamicConflationTrigger val : values())
        {
            codeToEnum.put(val.getId(), val);
        }
    };

    DynamicConflationTrigger(byte id, String description)
    {
        this.id = id;
        this.description = description;
    }

    public byte getId()
    {
        return id;
    }

    public String toString()
    {
        return description;
    }

    /**
     * Returns null for an id with no constant, for example 5.
     */
    public static DynamicConflationTrigger fromId(byte id)
    {
        return codeToEnum.get(id);
    }
}
