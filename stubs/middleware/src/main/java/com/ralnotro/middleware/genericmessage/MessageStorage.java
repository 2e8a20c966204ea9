// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.HashMap;
import java.util.Map;

/**
 * The decoded field values of one generic message.
 */
public class MessageStorage
{
    private final Map<Field, Object> values = new HashMap<Field, Object>();

    /**
     * Reads a generic message from the validator's current position, replacing any values held.
     * Fields whose id is in fieldsMap are decoded with their helper; the rest of the field's body
     * is skipped, as are fields with other ids. A body read past its length gives
     * STATUS_CODE_INVALID_FORMAT; a missing mandatory field gives STATUS_CODE_NOT_FOUND.
     */
    public void deserialize(MessageValidator validator, Map<Short, Field> fieldsMap) throws MiddlewareException
    {
        values.clear();

        int count = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        for (int i = 0; i < count; i++)
        {
            short id = (short) validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
            long length = validator.validateUnsignedBinaryIntegralInt(MessageHandler.Endian.ENDIAN_LITTLE);
            if (length > validator.getRemaining())
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);

            Field field = fieldsMap.get(id);
            if (field == null)
            {
                validator.validateBytes((int) length);
                continue;
            }

            int start = validator.getPosition();
            Object value = field.getContentTypeHelper().read(validator);
            int consumed = validator.getPosition() - start;
            if (consumed > length)
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
            validator.validateBytes((int) length - consumed);
            values.put(field, value);
        }

        for (Field field : fieldsMap.values())
        {
            if (field.getTraits().isMandatory() && !values.containsKey(field))
                throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
        }
    }

    /**
     * The value of the field, or null when it was absent.
     */
    public Object get(Field field)
    {
        return values.get(field);
    }
}
