// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.activbase;

/**
 * Holder of the byte order used by MessageBuilder and MessageValidator.
 */
public class MessageHandler
{
    public enum Endian
    {
        ENDIAN_LITTLE
    }
}
