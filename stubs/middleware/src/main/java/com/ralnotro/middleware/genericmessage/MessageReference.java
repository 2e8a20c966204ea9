// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Writes generic messages.
 */
public class MessageReference
{
    /**
     * Writes the fields in array order: a two-byte little-endian count, then per field a two-byte
     * id, a four-byte body length (both little-endian) and the body. Fields whose value is null are
     * left out.
     */
    public static void serialize(MessageBuilder builder, FieldContainer[] fields) throws MiddlewareException
    {
        int count = 0;
        for (FieldContainer field : fields)
        {
            if (field.isPresent())
                count++;
        }

        builder.appendUShort((char) count, MessageHandler.Endian.ENDIAN_LITTLE);
        for (FieldContainer field : fields)
        {
            if (field.isPresent())
                field.write(builder);
        }
    }
}
