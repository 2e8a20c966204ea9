// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * One field to be written by MessageReference.serialize.
 */
public abstract class FieldContainer
{
    FieldContainer()
    {
    }

    /**
     * False when there is nothing to write, so the field is left out of the message.
     */
    abstract boolean isPresent();

    /**
     * Writes the field: its id, the length of its body, then the body.
     */
    abstract void write(MessageBuilder builder) throws MiddlewareException;
}
