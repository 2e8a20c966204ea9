/*
 * Decodes a dynamic conflation notice into a DynamicConflationInfo. The nested message class puts
 * ten field descriptors into a static id map, MessageStorage reads the message against it, and
 * each value is then copied out. Fields 1, 2, 4, 8 and 9 are marked mandatory and the rest
 * optional. An optional value overwrites the target only when it is present, so otherwise the
 * target keeps its earlier value.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.ConflationType;
import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationInfo;
import com.ralnotro.contentplatform.contentgatewayapi.DynamicConflationTrigger;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;

import java.util.HashMap;
import java.util.Map;

public class DynamicConflationInfoSerializer {
	static class DynamicConflationInfoMessage extends MessageBase {
        /**
         * A statically built map from field id to descriptor, shared by all calls and used by
         * storage to read the message.
         */
        public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        /**
         * The code reads every UINT32 field back as a Long and every UINT8 field as a Short, and
         * the casts in deserialize depend on that.
         */
        static Field subscriptionCookie = new Field(
                (short) 1,
                FieldType.UINT32,
                FieldTraits.MandatoryTraits);

        static Field idealConflationInterval = new Field(
                (short) 2,
                FieldType.UINT32,
                FieldTraits.MandatoryTraits);

        static Field previousConflationInterval = new Field(
            (short) 3,
            FieldType.UINT32,
            FieldTraits.OptionalTraits);

        static Field conflationInterval = new Field(
            (short) 4,
            FieldType.UINT32,
            FieldTraits.MandatoryTraits);

        static Field lastClientBandwidth = new Field(
            (short) 5,
            FieldType.UINT32,
            FieldTraits.OptionalTraits);

        static Field clientBandwidthThreshold = new Field(
            (short) 6,
            FieldType.UINT32,
            FieldTraits.OptionalTraits);

        static Field dynamicConflationTrigger = new Field(
            (short) 7,
            FieldType.UINT8,
            FieldTraits.OptionalTraits);

        static Field idealConflationType = new Field(
			(short) 8,
			FieldType.UINT8,
			FieldTraits.MandatoryTraits);

		static Field conflationType = new Field(
			(short) 9,
			FieldType.UINT8,
			FieldTraits.MandatoryTraits);

        static Field lastClientHighTxQueueBytes = new Field(
			(short) 10,
			FieldType.UINT32,
			FieldTraits.OptionalTraits);
        
        static {
            // Only the descriptors registered here are in the map that storage reads against.
            addField(fieldsMap, subscriptionCookie);
            addField(fieldsMap, idealConflationInterval);
            addField(fieldsMap, previousConflationInterval);
            addField(fieldsMap, conflationInterval);
            addField(fieldsMap, lastClientBandwidth);
            addField(fieldsMap, clientBandwidthThreshold);
            addField(fieldsMap, dynamicConflationTrigger);
            addField(fieldsMap, idealConflationType);
            addField(fieldsMap, conflationType);
            addField(fieldsMap, lastClientHighTxQueueBytes);
        }
	}
	
    public static void deserialize (DynamicConflationInfo dynamicConflationInfo, MessageValidator validator) throws MiddlewareException {
        MessageStorage storage = new MessageStorage();
        // Storage is filled in one pass, and every read after this only looks values up.
        storage.deserialize(validator, DynamicConflationInfoMessage.fieldsMap);

        dynamicConflationInfo.subscriptionCookie =
            ((Long) storage.get(DynamicConflationInfoMessage.subscriptionCookie));

        // The unsigned 32-bit value is narrowed with intValue, so anything above 2147483647 turns
        // negative: 0xFFFFFFFF becomes -1.
        dynamicConflationInfo.idealConflationInterval = ((Long) storage.get(DynamicConflationInfoMessage.idealConflationInterval)).intValue ();

        // The code treats a null lookup as an absent optional field and leaves the target's
        // previous value untouched.
        Long val = ((Long) storage.get(DynamicConflationInfoMessage.previousConflationInterval));
        if (null != val) {
            dynamicConflationInfo.previousConflationInterval = val.intValue();
        }

        dynamicConflationInfo.conflationInterval = ((Long) (storage.get(DynamicConflationInfoMessage.conflationInterval))).intValue();

        val = ((Long) storage.get(DynamicConflationInfoMessage.lastClientBandwidth));
        if (null != val) {
            // The bandwidth figures keep the full Long instead of being narrowed to int.
            dynamicConflationInfo.lastClientBandwidth = val;
        }

        val =  ((Long) storage.get(DynamicConflationInfoMessage.clientBandwidthThreshold));
        if (null != val) {
            dynamicConflationInfo.clientBandwidthThreshold = val;
        }

        Short triggerVal = ((Short) storage.get(DynamicConflationInfoMessage.dynamicConflationTrigger));
        if (null != triggerVal) {
            // byteValue keeps only the low 8 bits of the Short for the id lookup, so 200 is passed
            // as -56.
            dynamicConflationInfo.dynamicConflationTrigger = DynamicConflationTrigger.fromId(triggerVal.byteValue());
        }

        val = ((Long) storage.get(DynamicConflationInfoMessage.lastClientHighTxQueueBytes));
        if (null != val) {
            dynamicConflationInfo.lastClientHighTxQueueBytes = val;
        }

        // The two type fields are mandatory, yet each is still null-checked before it is mapped
        // through ConflationType.fromId.
        Short typeVal = ((Short) storage.get(DynamicConflationInfoMessage.conflationType));
        if (null != typeVal) {
            dynamicConflationInfo.conflationType = ConflationType.fromId(typeVal.byteValue());
        }

        typeVal =  ((Short) storage.get(DynamicConflationInfoMessage.idealConflationType));
        if (null != typeVal) {
            dynamicConflationInfo.idealConflationType = ConflationType.fromId(typeVal.byteValue());
        }
    }
}
