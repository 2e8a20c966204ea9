// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Reads and writes one value of a generic message field: a scalar of a FieldType, a sequence, an
 * associated sequence or a nested value decoded by a ContentTypeHelperAdapter.
 */
public abstract class ContentTypeHelper<T>
{
    ContentTypeHelper()
    {
    }

    /**
     * Reads one value from the validator's current position.
     */
    abstract T read(MessageValidator validator) throws MiddlewareException;

    /**
     * Writes one value in the form read() reads it.
     */
    abstract void write(MessageBuilder builder, Object value) throws MiddlewareException;
}
