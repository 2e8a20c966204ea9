// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.service.SystemInfo;

/**
 * Helper whose values are decoded by the subclass. On the wire a value is one byte, the width of
 * the length prefix that follows (0 for none), then the content. deserialize gets that width; a
 * subclass that reads the prefix does so with validateUnsignedBinaryIntegral(width, ...).
 */
public abstract class ContentTypeHelperAdapter<T> extends ContentTypeHelper<T>
{
    /**
     * Prefix width written for a SystemInfo value.
     */
    static final int SYSTEM_INFO_PREFIX_WIDTH = 4;

    /**
     * Decodes one value; the validator sits after the width byte. No content type is known to
     * this framework, so contentType is null.
     */
    public abstract T deserialize(MessageValidator validator, ContentType contentType, int width) throws MiddlewareException;

    @Override
    T read(MessageValidator validator) throws MiddlewareException
    {
        int width = validator.validateUnsignedBinaryIntegralByte();
        return deserialize(validator, null, width);
    }

    /**
     * Takes a Packeted (nested message after a prefix of its width), a FieldContainer[] (nested
     * message, no prefix) or a SystemInfo (its generic form after a four-byte prefix).
     */
    @Override
    void write(MessageBuilder builder, Object value) throws MiddlewareException
    {
        int width;
        MessageBuilder content = new MessageBuilder();
        content.setMessageVersion(builder.getMessageVersion());
        if (value instanceof Packeted)
        {
            width = ((Packeted) value).width;
            MessageReference.serialize(content, ((Packeted) value).fields);
        }
        else if (value instanceof SystemInfo)
        {
            width = SYSTEM_INFO_PREFIX_WIDTH;
            ((SystemInfo) value).serializeGeneric(content);
        }
        else
        {
            width = 0;
            MessageReference.serialize(content, (FieldContainer[]) value);
        }

        // With no prefix nothing limits the length; a prefix of 4 or more bytes holds any int.
        if (width < 0 || width > 8 || (width > 0 && width < 4 && content.getLength() >>> (8 * width) != 0))
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
        builder.appendUByte((short) width);
        builder.appendUnsignedBinaryIntegral(content.getLength(), width, MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendBytes(content.getMessage(), 0, content.getLength());
    }
}
