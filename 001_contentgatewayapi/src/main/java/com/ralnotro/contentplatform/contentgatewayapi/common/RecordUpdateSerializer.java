package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.consts.PermissionIds;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Deserializer of the web channel specific structure RecordUpdate.
 * All possible information regarding a record from the server to the client.
 */
public class RecordUpdateSerializer {

    /**
     * Method to deserialize the content of the given MessageValidator object into the RecordUpdate POJO object.
     * @param messageValidator object which stores the message containing the serialized RecordUpdate data
     * @param recordUpdate POJO object which stores the deserialized field values from the messageValidator
     * @throws MiddlewareException
     */
    public static void deserialize(MessageValidator messageValidator, RecordUpdate recordUpdate) throws MiddlewareException {
        // Resetting first matters because the request key, relationship id and delay period are
        // written only when present. Without it, values from the previous update would remain.
        recordUpdate.reset();

        // flags
        recordUpdate.flags = messageValidator.validateUnsignedBinaryIntegralByte();

        // symbol Id
        SymbolIdSerializer.deserialize(messageValidator, recordUpdate.symbolId, messageValidator.getMessageVersion() <= 6);

        // update id
        recordUpdate.updateId = (char)messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

        // event type
        recordUpdate.eventType = messageValidator.validateUnsignedBinaryIntegralByte();

        // permission level
        recordUpdate.permissionLevel = PermissionLevelData.deserializePermissionLevel(messageValidator, recordUpdate.permissionLevelData);

        // permission id
        if (messageValidator.getMessageVersion() >= 4) {
            // Versions 4 and up carry a 16-bit little-endian permission id after the permission
            // level.
            recordUpdate.permissionId =
                (char) messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        } else {
            // Older versions have no permission id on the wire, so 0xffff (65535) is stored
            // instead.
            recordUpdate.permissionId = PermissionIds.PERMISSION_ID_UNKNOWN;
        }
        
        // The optional request key and relationship id follow in this order, each present only
        // when its flag bit is set. Reading them out of order would misalign the field data.
        if ((recordUpdate.flags & RecordUpdate.FLAG_REQUEST_KEY) != 0) {
            SymbolIdSerializer.deserialize(messageValidator, recordUpdate.requestKey, messageValidator.getMessageVersion() <= 6);
        }

        if ((recordUpdate.flags & RecordUpdate.FLAG_RELATIONSHIP_ID) != 0) {
            recordUpdate.relationshipId = (char)messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        }

        // Field data always comes last.
        FieldDataSerializer.deserialize(messageValidator, recordUpdate.fieldData);

    }

    /**
     * Same wire order as above, but only the record symbol is written into symbolStringBuilder,
     * not the request key.
     */
    public static void deserialize(MessageValidator messageValidator, RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) throws MiddlewareException {
        recordUpdate.reset();

        // flags
        recordUpdate.flags = messageValidator.validateUnsignedBinaryIntegralByte();

        // symbol Id
        SymbolIdSerializer.deserialize(messageValidator, recordUpdate.symbolId, symbolStringBuilder, messageValidator.getMessageVersion() <= 6);

        // update id
        recordUpdate.updateId = (char)messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

        // event type
        recordUpdate.eventType = messageValidator.validateUnsignedBinaryIntegralByte();

        // permission level
        recordUpdate.permissionLevel = PermissionLevelData.deserializePermissionLevel(messageValidator, recordUpdate.permissionLevelData);

        // permission id
        if (messageValidator.getMessageVersion() >= 4) {
            recordUpdate.permissionId =
                (char) messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        } else {
            recordUpdate.permissionId = PermissionIds.PERMISSION_ID_UNKNOWN;
        }
        
        if ((recordUpdate.flags & RecordUpdate.FLAG_REQUEST_KEY) != 0) {
            SymbolIdSerializer.deserialize(messageValidator, recordUpdate.requestKey, messageValidator.getMessageVersion() <= 6);
        }

        if ((recordUpdate.flags & RecordUpdate.FLAG_RELATIONSHIP_ID) != 0) {
            recordUpdate.relationshipId = (char)messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
        }

        FieldDataSerializer.deserialize(messageValidator, recordUpdate.fieldData);

    }
    
    /**This method deserializes the contents of the RecordUpdate header.
     * 
     * If extra processing is required, call one of the two previous methods.
     * 
     * @param messageValidator messageValidator that is used to deserialize
     * @param recordUpdate structure to store the deserialized contents from above buffer
     * @throws MiddlewareException
     */
    public static void deserializeHeader(MessageValidator messageValidator, RecordUpdate recordUpdate) throws MiddlewareException {

        // Only the flags and symbol id are decoded. All other fields keep whatever the instance
        // held before.
        recordUpdate.flags = 0;
        recordUpdate.symbolId.reset();

        // flags
        recordUpdate.flags = messageValidator.validateUnsignedBinaryIntegralByte();

        // symbol Id
        SymbolIdSerializer.deserialize(messageValidator, recordUpdate.symbolId, messageValidator.getMessageVersion() <= 6);
    }

    /**
     * Header variant that also writes the symbol string into symbolStringBuilder.
     */
    public static void deserializeHeader(MessageValidator messageValidator, RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) throws MiddlewareException {

        recordUpdate.flags = 0;
        recordUpdate.symbolId.reset();

        // flags
        recordUpdate.flags = messageValidator.validateUnsignedBinaryIntegralByte();

        // symbol Id
        SymbolIdSerializer.deserialize(messageValidator, recordUpdate.symbolId, symbolStringBuilder, messageValidator.getMessageVersion() <= 6);
    }
}
