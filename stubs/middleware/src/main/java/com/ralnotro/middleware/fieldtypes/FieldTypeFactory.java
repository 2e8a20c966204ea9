// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Creates field type objects from their type id.
 */
public class FieldTypeFactory
{
    private static final FieldTypeFactory instance = new FieldTypeFactory();

    private FieldTypeFactory()
    {
    }

    public static FieldTypeFactory getInstance()
    {
        return instance;
    }

    /**
     * A new empty object of the given type.
     *
     * @throws MiddlewareException STATUS_CODE_INVALID_FIELD_TYPE for an unknown type id.
     */
    public IFieldType create(short type) throws MiddlewareException
    {
        FieldTypeEnum fieldType = FieldTypeEnum.fromId(type);
        if (fieldType == null)
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FIELD_TYPE);

        switch (fieldType)
        {
            case FIELD_TYPE_UINT:
                return new UInt();
            case FIELD_TYPE_RATIONAL:
                return new Rational();
            case FIELD_TYPE_TRATIONAL:
                return new TRational();
            case FIELD_TYPE_TEXT_STRING:
                return new TextString();
            case FIELD_TYPE_BINARY_STRING:
                return new BinaryString();
            case FIELD_TYPE_DATE:
                return new Date();
            case FIELD_TYPE_TIME:
                return new Time();
            case FIELD_TYPE_DATE_TIME:
                return new DateTime();
            default:
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FIELD_TYPE);
        }
    }

    /**
     * An independent copy of source.
     */
    public IFieldType clone(IFieldType source) throws MiddlewareException
    {
        IFieldType copy = create(source.getType());
        copy.assign(source);
        return copy;
    }
}
