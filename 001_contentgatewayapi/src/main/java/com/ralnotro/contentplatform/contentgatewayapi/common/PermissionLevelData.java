/*
 * Holds the extra data tied to a record's permission level, currently only a delay period. It can
 * be filled from a fixed binary layout through deserializePermissionLevel, or from a generic
 * field-tagged message through deserializeGeneric. Neither path clears delayPeriod when no value
 * is read, so reuse across messages depends on calling reset first.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * This class manages the permission level data, in particular including the delay period.
 */
public class PermissionLevelData {
    
    /**
     * Delay period.
     */
    public short delayPeriod;
    
    public PermissionLevelData() {
    }
    
    /**
     * Copies the single field; the new instance shares nothing with pld.
     */
    public PermissionLevelData(PermissionLevelData pld) {
        delayPeriod = pld.delayPeriod;
    }
    
    /**
     * Deserializes the permission level and the permission level data associated with it.
     */
    public static short deserializePermissionLevel(MessageValidator messageValidator, PermissionLevelData permissionLevelData) throws MiddlewareException {
        // The level byte is validated to the range 0 to 1.
        short permissionLevel = messageValidator.validateUnsignedBinaryIntegralByte(0, 1);
        
        switch (permissionLevel) {
            case 1: {
                // this permission level carries the delay period
                permissionLevelData.delayPeriod = messageValidator.validateUnsignedBinaryIntegralByte();
                break;
            }
            // Level 0 reads nothing further and leaves delayPeriod as it was.
            default: {
                break; // no payload for this permission level
            }
        }
        
        return permissionLevel;
    }
    
    public void reset() {
        this.delayPeriod = 0;
    }
    
    /**
     * Generic-message schema with one optional UINT8 delay period under tag 1.
     */
    static class PermissionLevelDataSerializer extends MessageBase {
        public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();
        
        public static Field delayPeriodField = new Field((short)1, FieldType.UINT8, FieldTraits.OptionalTraits);
        
        static {
            addField(fieldsMap, delayPeriodField);
        }
    }
    
    public void deserializeGeneric(MessageValidator messageValidator) throws MiddlewareException  {
        MessageStorage messageStorage = new MessageStorage();
        messageStorage.deserialize(messageValidator, PermissionLevelDataSerializer.fieldsMap);
        
        // The UINT8 value is stored as a Short. When it is absent, the current delayPeriod is
        // kept.
        Short delayPeriod = (Short)messageStorage.get(PermissionLevelDataSerializer.delayPeriodField);
        if (delayPeriod != null) {
            this.delayPeriod = delayPeriod;
        }
    }
}
