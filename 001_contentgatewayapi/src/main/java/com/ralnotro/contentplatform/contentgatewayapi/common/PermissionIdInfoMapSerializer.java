package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.Map;

/**
 * This class holds data about the Map of PermissionIdInfo objects.
 */
public class PermissionIdInfoMapSerializer
{
    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator  Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    public static void deserialize(MessageValidator messageValidator, Map<Character, PermissionInfo.PermissionIdInfo> map, boolean clearContainer) 
                throws MiddlewareException
    {
        // The count is a single byte, so at most 255 entries are read.
        int count = messageValidator.validateUnsignedBinaryIntegralByte();

        if (clearContainer)
        {
            map.clear();
        }

        for (int i = 0; i < count; i++)
        {
            // Keys are unsigned 16-bit permission IDs, and a repeated key replaces the earlier
            // entry.
            char key = (char)messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
            PermissionInfo.PermissionIdInfo value = new PermissionInfo.PermissionIdInfo();
            PermissionIdInfoMapSerializer.deserialize(messageValidator, value);
            map.put(key, value);
        }
    }

    // Methods

    /**
     * Parses this message from the specified \ref MessageParser.
     *
     * @param messageValidator Specifies the parser for the \ref Message.
     * @throws MiddlewareException Message deserialization failed.
     */
    private static void deserialize(MessageValidator messageValidator, PermissionInfo.PermissionIdInfo permissionIdInfo) 
                throws MiddlewareException
    {
        // The type byte is mapped through fromId before the name is read. This order matches the
        // wire layout. A type fromId does not know is a malformed message.
        permissionIdInfo.type = PermissionInfo.PermissionIdInfo.Type.fromId(messageValidator.validateUnsignedBinaryIntegralByte());  
        if (permissionIdInfo.type == null)
        {
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        }
        permissionIdInfo.name = messageValidator.validateString();

        // Only the include and exclude field types carry a field ID list. Other types leave
        // fieldIdList as constructed.
        switch (permissionIdInfo.type)
        {
            case TYPE_INCLUDE_FIELDS:
            case TYPE_EXCLUDE_FIELDS:
            {
				FieldIdListSerializer.deserialize(messageValidator, permissionIdInfo.fieldIdList, true);
				break;
            }
			
            default:
            	break;
        }
    }
}
