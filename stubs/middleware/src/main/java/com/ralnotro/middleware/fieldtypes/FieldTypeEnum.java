// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.fieldtypes;

/**
 * Field type ids, as sent in the type byte before a field value. Valid ids are 0 to
 * NUMBER_OF_FIELD_TYPES.getId() - 1.
 */
public enum FieldTypeEnum
{
    FIELD_TYPE_UINT(0, "UInt"),
    FIELD_TYPE_RATIONAL(1, "Rational"),
    FIELD_TYPE_TRATIONAL(2, "TRational"),
    FIELD_TYPE_TEXT_STRING(3, "TextString"),
    FIELD_TYPE_BINARY_STRING(4, "BinaryString"),
    FIELD_TYPE_DATE(5, "Date"),
    FIELD_TYPE_TIME(6, "Time"),
    FIELD_TYPE_DATE_TIME(7, "DateTime"),
    NUMBER_OF_FIELD_TYPES(8, null);

    private final short id;
    private final String typeName;

    FieldTypeEnum(int id, String typeName)
    {
        this.id = (short) id;
        this.typeName = typeName;
    }

    public short getId()
    {
        return id;
    }

    /**
     * The type with the given id, or null for an unknown id.
     */
    static FieldTypeEnum fromId(int id)
    {
        for (FieldTypeEnum fieldType : values())
        {
            if (fieldType != NUMBER_OF_FIELD_TYPES && fieldType.id == id)
                return fieldType;
        }
        return null;
    }

    public static String fieldTypeToString(int type)
    {
        FieldTypeEnum fieldType = fromId(type);
        return (fieldType == null) ? "Unknown" : fieldType.typeName;
    }
}
