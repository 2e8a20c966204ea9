// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Definition of a generic message field: its id on the wire, the helper for its value and its
 * traits.
 */
public class Field
{
    private final short id;
    private final ContentTypeHelper<?> contentTypeHelper;
    private final FieldTraits traits;

    public Field(short id, FieldType type, FieldTraits traits)
    {
        this(id, new ScalarContentTypeHelper(type), traits);
    }

    public Field(short id, ContentTypeHelper<?> contentTypeHelper, FieldTraits traits)
    {
        this.id = id;
        this.contentTypeHelper = contentTypeHelper;
        this.traits = traits;
    }

    public ContentTypeHelper<?> getContentTypeHelper()
    {
        return contentTypeHelper;
    }

    short getId()
    {
        return id;
    }

    FieldTraits getTraits()
    {
        return traits;
    }

    /**
     * A field with the value to write. A null value leaves the field out of the message.
     */
    public static class Reference extends FieldContainer
    {
        private final Field field;
        private final Object value;

        public Reference(Field field, Object value)
        {
            this.field = field;
            this.value = value;
        }

        @Override
        boolean isPresent()
        {
            return value != null;
        }

        @Override
        void write(MessageBuilder builder) throws MiddlewareException
        {
            MessageBuilder body = new MessageBuilder();
            body.setMessageVersion(builder.getMessageVersion());
            field.contentTypeHelper.write(body, value);

            builder.appendUShort((char) field.id, MessageHandler.Endian.ENDIAN_LITTLE);
            builder.appendUInt(body.getLength(), MessageHandler.Endian.ENDIAN_LITTLE);
            builder.appendBytes(body.getMessage(), 0, body.getLength());
        }
    }
}
