// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.genericmessage;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * The helper of a field built from a FieldType.
 */
class ScalarContentTypeHelper extends ContentTypeHelper<Object>
{
    private final FieldType fieldType;

    ScalarContentTypeHelper(FieldType fieldType)
    {
        this.fieldType = fieldType;
    }

    @Override
    Object read(MessageValidator validator) throws MiddlewareException
    {
        return fieldType.read(validator);
    }

    @Override
    void write(MessageBuilder builder, Object value) throws MiddlewareException
    {
        fieldType.write(builder, value);
    }
}
