// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import java.util.Map;

/**
 * Base of the classes holding a generic message's field table.
 */
public abstract class MessageBase
{
    protected MessageBase()
    {
    }

    /**
     * Registers the field under its id.
     */
    public static void addField(Map<Short, Field> fieldsMap, Field field)
    {
        fieldsMap.put(field.getId(), field);
    }
}
