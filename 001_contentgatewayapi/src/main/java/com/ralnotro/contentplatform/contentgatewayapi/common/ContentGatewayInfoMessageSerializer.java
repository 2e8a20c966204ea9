/*
 * Turns a content gateway info reply into a ContentGatewayInfo object, and picks the decoding by
 * the validator's message version. From version 11 on, the reply is a tagged generic message: the
 * nested message class puts ten optional field descriptors into a shared id map, MessageStorage
 * reads the message against that map, and each descriptor then pulls out one value. Older versions
 * are read by position in a fixed order, and later versions add trailing parts.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.ConflationType;
import com.ralnotro.contentplatform.contentgatewayapi.ContentGatewayInfo;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.service.SystemInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentGatewayInfoMessageSerializer {        
	/**
	 * The descriptors are static and are put into the map once, in the static block, so every
	 * deserialization uses the same map.
	 */
	static class ContentGatewayInfoMessage extends MessageBase {
        /**
         * Keyed by each field's short id, here 1 to 10; it is handed to storage so that incoming
         * field ids can be matched to descriptors.
         */
        public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        /**
         * The reads below cast UINT8 fields to Short and BOOLEAN fields to Boolean, so a changed
         * FieldType needs a matching cast.
         */
        static Field flagsField = new Field(
        		(short) 1, 
        		FieldType.UINT8, 
        		FieldTraits.OptionalTraits);

        /**
         * A custom helper: before the SystemInfo body it reads an unsigned little-endian integer
         * packetedSize bytes wide, a step the conflation-info helper for field 10 does not take.
         */
        static Field systemInfoField = new Field(
        		(short) 2,
                new ContentTypeHelperAdapter<SystemInfo> () {
                    @Override
                    public SystemInfo deserialize(MessageValidator validator,
                            ContentType contentType,
                            int packetedSize) throws MiddlewareException {
                        validator.validateUnsignedBinaryIntegral(
                                packetedSize,
                                MessageHandler.Endian.ENDIAN_LITTLE);

                        SystemInfo systemInfo = new SystemInfo();
                        systemInfo.deserializeGeneric(validator);
                        return systemInfo;
                    }
                },
                FieldTraits.OptionalTraits);

        static Field versionField = new Field(
        		(short) 3, 
        		FieldType.STRING, 
        		FieldTraits.OptionalTraits);

        static Field serviceStateField = new Field(
            		(short) 4,
            		FieldType.UINT8,
            		FieldTraits.OptionalTraits);

        static Field isHistoryServiceAvailableField = new Field(
            		(short) 5,
            		FieldType.BOOLEAN,
            		FieldTraits.OptionalTraits);

        static Field isSymbolDirectoryServiceAvailableField = new Field(
            		(short) 6,
            		FieldType.BOOLEAN,
            		FieldTraits.OptionalTraits);

        static Field isNewsServerServiceAvailableField = new Field(
            		(short) 7,
            		FieldType.BOOLEAN,
            		FieldTraits.OptionalTraits);

        static Field isRequestIdInUpdatesAvailableField = new Field(
            		(short) 8,
            		FieldType.BOOLEAN,
            		FieldTraits.OptionalTraits);

        /**
         * A sequence of UINT8 values, which the generic read takes back as a raw List.
         */
        static Field permissionLevelListField = new Field(
        		(short) 9, 
        		new SequenceContentTypeHelper (FieldType.UINT8), 
        		FieldTraits.OptionalTraits);

        static Field conflationInfoField = new Field(
        		(short) 10, 
        		new ContentTypeHelperAdapter<ConflationInfo>() {
        			@Override
        			public ConflationInfo deserialize(MessageValidator validator, ContentType contentType, int packetedSize)
        					throws MiddlewareException {
        				ConflationInfo conflationInfo = new ConflationInfo();
        				conflationInfo.deserializeGeneric(validator);
        	            return conflationInfo;
        			}
        			
        		}, 
        		FieldTraits.OptionalTraits);
        
        static {
            // Only the descriptors added here are in the map that storage reads against.
            addField(fieldsMap, flagsField);
            addField(fieldsMap, systemInfoField);
            addField(fieldsMap, versionField);
            addField(fieldsMap, serviceStateField);
            addField(fieldsMap, isHistoryServiceAvailableField);
            addField(fieldsMap, isSymbolDirectoryServiceAvailableField);
            addField(fieldsMap, isNewsServerServiceAvailableField);
            addField(fieldsMap, isRequestIdInUpdatesAvailableField);
            addField(fieldsMap, permissionLevelListField);
            addField(fieldsMap, conflationInfoField);
        }
    }
	
	/**
	 * Version 11 is the dividing line: a version-11 message goes to the generic reader, and
	 * version 10 and below go to the positional reader.
	 */
	public static void deserialize (MessageValidator validator, ContentGatewayInfo contentGatewayInfo) throws MiddlewareException {
		if (validator.getMessageVersion() >= 11) {
			ContentGatewayInfoMessageSerializer.deserializeGeneric(validator, contentGatewayInfo);
		}
		else {
			ContentGatewayInfoMessageSerializer.deserializeVersioned(validator, contentGatewayInfo);
		}
	}

    /**
     * Builds new objects from storage and assigns them. This replaces the caller's systemInfo,
     * permissionLevelList and conflationInfo references, unlike the positional path, which fills
     * those objects in place.
     */
    private static void deserializeGeneric (MessageValidator validator, ContentGatewayInfo contentGatewayInfo) throws MiddlewareException {
        MessageStorage storage = new MessageStorage();
        storage.deserialize(validator, ContentGatewayInfoMessage.fieldsMap);

        contentGatewayInfo.flags =
            (Short) storage.get(ContentGatewayInfoMessage.flagsField);

        contentGatewayInfo.systemInfo =
                (SystemInfo) storage.get(ContentGatewayInfoMessage.systemInfoField);

        contentGatewayInfo.version =
            (String) storage.get(ContentGatewayInfoMessage.versionField);

        contentGatewayInfo.serviceState =
            (Short) storage.get(ContentGatewayInfoMessage.serviceStateField);

        contentGatewayInfo.isHistoryServiceAvailable =
            (Boolean) storage.get(ContentGatewayInfoMessage.isHistoryServiceAvailableField);

        contentGatewayInfo.isSymbolDirectoryServiceAvailable =
            (Boolean) storage.get(ContentGatewayInfoMessage.isSymbolDirectoryServiceAvailableField);

        contentGatewayInfo.isNewsServerServiceAvailable =
            (Boolean) storage.get(ContentGatewayInfoMessage.isNewsServerServiceAvailableField);

        contentGatewayInfo.isRequestIdInUpdatesAvailable =
            (Boolean) storage.get(ContentGatewayInfoMessage.isRequestIdInUpdatesAvailableField);

        contentGatewayInfo.permissionLevelList =
            (List) storage.get(ContentGatewayInfoMessage.permissionLevelListField);

        contentGatewayInfo.conflationInfo =
            (ConflationInfo) storage.get(ContentGatewayInfoMessage.conflationInfoField);
    }

    /**
     * Fills the existing systemInfo, permissionLevelList and conflationInfo objects in place, so
     * they must be non-null before the call. For example, a version-7 message gives the legacy
     * system info, three booleans, the permission levels, a flags byte and the version string, and
     * no conflation info.
     */
    @SuppressWarnings("deprecation")
    private static void deserializeVersioned (MessageValidator validator, ContentGatewayInfo contentGatewayInfo) throws MiddlewareException {
    	// From version 9, system info is read in its generic form; earlier versions use the
    	// deprecated fixed layout.
    	if (validator.getMessageVersion() >= 9) {
    		contentGatewayInfo.systemInfo.deserializeGeneric(validator);	
    	} else {
    		contentGatewayInfo.systemInfo.deserialize(validator);
    	}
    	// The positional layout does not carry these two values, so they are set to fixed
    	// defaults.
    	contentGatewayInfo.serviceState = ContentGatewayInfo.SERVICE_STATE_NOT_SUPPORTED;
    	contentGatewayInfo.isRequestIdInUpdatesAvailable = false;

        // The layout has no field ids, so these three booleans must be read in exactly this order.
        contentGatewayInfo.isHistoryServiceAvailable = validator.validateBoolean();
        contentGatewayInfo.isSymbolDirectoryServiceAvailable = validator.validateBoolean();
        contentGatewayInfo.isNewsServerServiceAvailable = validator.validateBoolean();

        PermissionLevelListSerializer.deserialize(validator, contentGatewayInfo.permissionLevelList, true); // true means clean the list

        // Flags appear from version 5 and the version string from version 6; earlier messages get
        // FLAG_NONE and the text unknown instead.
        if (validator.getMessageVersion() >= 5) {
            contentGatewayInfo.flags = validator.validateUnsignedBinaryIntegralByte();
        } else {
            contentGatewayInfo.flags = ContentGatewayInfo.FLAG_NONE;
        }

        if (validator.getMessageVersion() >= 6) {
            contentGatewayInfo.version = validator.validateString();
        } else {
            contentGatewayInfo.version = "unknown";
        }

        if (validator.getMessageVersion() >= 9) {
            try {
                contentGatewayInfo.conflationInfo.deserializeGeneric(validator);
            } catch (MiddlewareException ex)
            {
                // A failed read is swallowed so the rest of the info stands: dynamic conflation is
                // reported as unavailable, and the none type is appended to the existing type
                // list.
                contentGatewayInfo.conflationInfo.isDynamicConflationAvailable = false;
                contentGatewayInfo.conflationInfo.conflationTypeList.add(ConflationType.CONFLATION_TYPE_NONE);
            }
        }
    }
}
