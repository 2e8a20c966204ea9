// Stand-in for the com.ralnotro.middleware framework, which cannot be had: written from this project's callers.
package com.ralnotro.middleware.database;

import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * The schema of one table at one permission level. Wire layout: UShort LE table number, UByte
 * version, UByte permission level, String name, UShort LE field count, then per field UShort LE
 * field id and UByte field type.
 */
public class TableSpecification
{
    public static class FieldSpecification
    {
        public char fieldId;
        /** Field-type id, as in FieldTypeEnum.getId(). */
        public short fieldType;

        public FieldSpecification(char fieldId, short fieldType)
        {
            this.fieldId = fieldId;
            this.fieldType = fieldType;
        }
    }

    public char tableNumber;
    public short version;
    public short permissionLevel;
    public String name = "";
    public List<FieldSpecification> fieldSpecificationList = new ArrayList<FieldSpecification>();

    /**
     * Replaces every member with the values read; on failure the object is left unchanged.
     */
    public void deserialize(MessageValidator validator) throws MiddlewareException
    {
        char tableNumber = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        short version = validator.validateUnsignedBinaryIntegralByte();
        short permissionLevel = validator.validateUnsignedBinaryIntegralByte();
        String name = validator.validateString();
        int numberOfFields = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        List<FieldSpecification> fieldSpecificationList = new ArrayList<FieldSpecification>();
        for (int i = 0; i < numberOfFields; i++)
        {
            char fieldId = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
            short fieldType = validator.validateUnsignedBinaryIntegralByte();
            fieldSpecificationList.add(new FieldSpecification(fieldId, fieldType));
        }

        this.tableNumber = tableNumber;
        this.version = version;
        this.permissionLevel = permissionLevel;
        this.name = name;
        this.fieldSpecificationList = fieldSpecificationList;
    }

    /**
     * The inverse of deserialize. Version, permission level and field types are cut to one byte,
     * the field count to two.
     */
    public void serialize(MessageBuilder builder) throws MiddlewareException
    {
        builder.appendUShort(tableNumber, MessageHandler.Endian.ENDIAN_LITTLE);
        builder.appendUByte(version);
        builder.appendUByte(permissionLevel);
        builder.appendString(name);
        builder.appendUShort((char) fieldSpecificationList.size(), MessageHandler.Endian.ENDIAN_LITTLE);
        for (FieldSpecification fieldSpecification : fieldSpecificationList)
        {
            builder.appendUShort(fieldSpecification.fieldId, MessageHandler.Endian.ENDIAN_LITTLE);
            builder.appendUByte(fieldSpecification.fieldType);
        }
    }
}
