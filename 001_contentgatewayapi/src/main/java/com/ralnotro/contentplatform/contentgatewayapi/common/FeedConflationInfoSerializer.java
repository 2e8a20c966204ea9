/*
 * Decodes a feed conflation notice into a FeedConflationInfo: four mandatory field descriptors are
 * put into a static id map, MessageStorage reads the message against that map, and each value is
 * copied out by its descriptor.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.FeedConflationInfo;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;

import java.util.HashMap;
import java.util.Map;

public class FeedConflationInfoSerializer {
	static class FeedConflationInfoMessage extends MessageBase {
        /**
         * Shared by all calls and filled once, in the static block; storage matches incoming field
         * ids against it.
         */
        public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        static Field permissionLevel = new Field(
                (short) 1,
                FieldType.UINT8,
                FieldTraits.MandatoryTraits);

        /**
         * A UINT16 field, which the read below takes back as a Character.
         */
        static Field tableNumber = new Field(
                (short) 2,
                FieldType.UINT16,
                FieldTraits.MandatoryTraits);

        static Field previousConflationInterval = new Field(
            (short) 3,
            FieldType.UINT32,
            FieldTraits.MandatoryTraits);

        static Field conflationInterval = new Field(
            (short) 4,
            FieldType.UINT32,
            FieldTraits.MandatoryTraits);
        
        static {
            addField(fieldsMap, permissionLevel);
            addField(fieldsMap, tableNumber);
            addField(fieldsMap, previousConflationInterval);
            addField(fieldsMap, conflationInterval);
        }
	}
	
	public static void deserialize (FeedConflationInfo feedConflationInfo, MessageValidator validator) throws MiddlewareException {
        MessageStorage storage = new MessageStorage();
        // All four fields are mandatory, and the reads below unbox them with no null checks.
        storage.deserialize(validator, FeedConflationInfoMessage.fieldsMap);

        // The UINT8 permission level is cast to Short.
        feedConflationInfo.permissionLevel =
            (Short) storage.get(FeedConflationInfoMessage.permissionLevel);

        feedConflationInfo.tableNumber =
                (Character) storage.get(FeedConflationInfoMessage.tableNumber);

        // The UINT32 intervals come back as Long and are narrowed with intValue, so 4294967295
        // becomes -1 and any value above 2147483647 turns negative.
        feedConflationInfo.previousConflationInterval =
            ((Long) storage.get(FeedConflationInfoMessage.previousConflationInterval)).intValue();

        feedConflationInfo.conflationInterval =
            ((Long) storage.get(FeedConflationInfoMessage.conflationInterval)).intValue();
    }
}
