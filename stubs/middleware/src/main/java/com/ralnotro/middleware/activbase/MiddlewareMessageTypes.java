// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

/**
 * Message type codes: the message class in the high byte, a per-class id in the low byte.
 */
public class MiddlewareMessageTypes
{
    public static char makeMessageType(char messageClass, int id)
    {
        return (char) (messageClass << 8 | id);
    }
}
