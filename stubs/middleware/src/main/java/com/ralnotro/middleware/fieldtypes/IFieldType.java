// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * A typed field value. On the wire a value is a length prefix followed by a body of that many bytes.
 */
public interface IFieldType
{
    /**
     * The field type id, one of the FieldTypeEnum ids.
     */
    short getType();

    /**
     * Copies the value of another instance of the same type into this one.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_FIELD_TYPE if other is of another type.
     */
    void assign(IFieldType other) throws MiddlewareException;

    void serializeLengthAndBody(MessageBuilder builder) throws MiddlewareException;

    /**
     * Reads a length prefix and a body into this object.
     */
    void deserializeLengthAndBody(MessageValidator validator) throws MiddlewareException;
}
