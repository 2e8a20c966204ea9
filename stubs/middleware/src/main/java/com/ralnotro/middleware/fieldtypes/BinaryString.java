// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.nio.charset.StandardCharsets;

/**
 * A byte string. Body: the bytes, after a two-byte length prefix.
 */
public class BinaryString extends BaseFieldType
{
    private byte[] data = new byte[0];

    BinaryString()
    {
    }

    /**
     * Text of the form "0x" followed by hex digits lists 16-bit values, four digits each (the
     * digit count is first padded with leading zeros to a multiple of four), each stored
     * little-endian like every 16-bit value on the wire: "0x2046" gives the bytes 46 20 and
     * "0x52" gives 52 00. Any other text is stored as its UTF-8 bytes.
     */
    public BinaryString(String text)
    {
        String digits = text.startsWith("0x") ? text.substring(2) : "";
        if (!digits.isEmpty() && digits.chars().allMatch(c -> Character.digit(c, 16) >= 0))
        {
            while (digits.length() % 4 != 0)
                digits = "0" + digits;
            data = new byte[digits.length() / 2];
            for (int i = 0; i < data.length; i += 2)
            {
                int unit = Integer.parseInt(digits.substring(2 * i, 2 * i + 4), 16);
                data[i] = (byte) unit;
                data[i + 1] = (byte) (unit >> 8);
            }
        }
        else
        {
            data = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    public byte[] getData()
    {
        return data;
    }

    public int getSize()
    {
        return data.length;
    }

    public short getType()
    {
        return FieldTypeEnum.FIELD_TYPE_BINARY_STRING.getId();
    }

    public void assign(IFieldType other) throws MiddlewareException
    {
        checkSameType(other);
        data = ((BinaryString) other).data.clone();
    }

    @Override
    protected int getLengthPrefixWidth()
    {
        return 2;
    }

    protected void serializeBody(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendBytes(data, 0, data.length);
    }

    protected void deserializeBody(MessageValidator validator, int bodyLength) throws MiddlewareException
    {
        byte[] bytes = new byte[bodyLength];
        validator.validateBytesCopy(bodyLength, bytes, 0);
        data = bytes;
    }

    /**
     * The bytes in the constructor's hex form: "0x", then four digits per little-endian 16-bit
     * value, then two digits for an odd last byte. Empty for no bytes.
     */
    @Override
    public String toString()
    {
        if (data.length == 0)
            return "";
        StringBuilder text = new StringBuilder("0x");
        int i = 0;
        for (; i + 1 < data.length; i += 2)
            text.append(String.format("%04X", (data[i] & 0xFF) | (data[i + 1] & 0xFF) << 8));
        if (i < data.length)
            text.append(String.format("%02X", data[i] & 0xFF));
        return text.toString();
    }
}
