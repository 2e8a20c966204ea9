// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.nio.charset.StandardCharsets;

/**
 * A text value. Body: the UTF-8 bytes of the text, after a two-byte length prefix.
 */
public class TextString extends BaseFieldType
{
    private String text = "";

    TextString()
    {
    }

    public TextString(String text)
    {
        this.text = text;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_TEXT_STRING.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        text = ((TextString) other).text;
    }

    @Override
    protected int getLengthPrefixWidth()
    {
        return 2;
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        builder.appendBytes(bytes, 0, bytes.length);
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        byte[] bytes = new byte[bodyLength];
        validator.validateBytesCopy(bodyLength, bytes, 0);
        text = new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The text itself.
     */
    @Override
    public String toString()
    {
        return text;
    }
}
