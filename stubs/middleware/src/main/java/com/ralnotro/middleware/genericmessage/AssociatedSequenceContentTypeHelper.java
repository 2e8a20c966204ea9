// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map value: a four-byte little-endian entry count, then per entry the key as a scalar of the
 * key type and the value as its helper writes it. Decodes to a LinkedHashMap in wire order;
 * encodes from any Map.
 */
public class AssociatedSequenceContentTypeHelper extends ContentTypeHelper<Map<Object, Object>>
{
    private final FieldType keyType;
    private final ContentTypeHelper<?> valueHelper;

    public AssociatedSequenceContentTypeHelper(FieldType keyType, ContentTypeHelper<?> valueHelper)
    {
        this.keyType = keyType;
        this.valueHelper = valueHelper;
    }

    @Override
    Map<Object, Object> read(MessageValidator validator) throws MiddlewareException
    {
        long count = validator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
        Map<Object, Object> map = new LinkedHashMap<Object, Object>();
        for (long i = 0; i < count; i++)
        {
            Object key = keyType.read(validator);
            map.put(key, valueHelper.read(validator));
        }
        return map;
    }

    @Override
    void write(MessageBuilder builder, Object value) throws MiddlewareException
    {
        Map<?, ?> map = (Map<?, ?>) value;
        builder.appendUInt(map.size(), MessageHandler.Endian.ENDIAN_LITTLE);
        for (Map.Entry<?, ?> entry : map.entrySet())
        {
            keyType.write(builder, entry.getKey());
            valueHelper.write(builder, entry.getValue());
        }
    }
}
