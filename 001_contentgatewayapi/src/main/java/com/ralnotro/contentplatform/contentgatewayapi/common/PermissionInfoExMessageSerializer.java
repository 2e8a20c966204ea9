/*
 * Decodes a PermissionInfo from a generic field-tagged message rather than a fixed binary layout.
 * The two nested MessageBase subclasses describe the expected fields, and their static fieldsMap
 * tables drive MessageStorage.deserialize. The outer schema holds an optional quota and an
 * optional list of per-level maps. Each map entry's value is decoded by an inline adapter, which
 * in turn decodes a nested message with the inner schema. The public deserialize method then
 * copies whatever fields were present into the caller's PermissionInfo.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.UInt;
import com.ralnotro.middleware.genericmessage.AssociatedSequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POJO to genericMessage deserializer for the PermissionInfo structure.
 *
 */
public class PermissionInfoExMessageSerializer {

    /**
     * Schema for one permission id entry: a mandatory type code (tag 1), an optional name (tag 2)
     * and an optional list of 16-bit field ids (tag 3).
     */
    static class PermissionIdInfoMessage extends MessageBase {
        public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        /**
         * The Field constants must stay textually above the static block, because Java runs static
         * initializers in order; moved below, addField would register nulls.
         */
        static Field typeField = new Field((short)1, FieldType.INT32, FieldTraits.MandatoryTraits);
        static Field nameField = new Field((short)2, FieldType.STRING, FieldTraits.OptionalTraits);
        static Field fieldIdListField = new Field((short)3, new SequenceContentTypeHelper(FieldType.UINT16), FieldTraits.OptionalTraits);

        static {
            addField(fieldsMap, typeField);
            addField(fieldsMap, nameField);
            addField(fieldsMap, fieldIdListField);
        }
    }

    /**
     * Schema for the whole structure: an optional unsigned quota (tag 1) and an optional
     * permission level list (tag 2).
     */
    static class PermissionInfoExMessage extends MessageBase {
        public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

        static Field subscriptionQuotaField = new Field((short)1, FieldType.UINT, FieldTraits.OptionalTraits);
        /**
         * Tag 2 is a sequence with one element per permission level. Each element is an associated
         * sequence, a map keyed by a 16-bit permission id, whose values the adapter below builds.
         */
        static Field permissionLevelInfoListField = new Field((short)2,
                                                              new SequenceContentTypeHelper(
                                                              new AssociatedSequenceContentTypeHelper(FieldType.UINT16,
                                                              new ContentTypeHelperAdapter<PermissionInfo.PermissionIdInfo>() {
                                                              @Override
                                                              public PermissionInfo.PermissionIdInfo deserialize(MessageValidator messageValidator,
                                                              ContentType contentType, int numberOfBytes)
                                                                  throws MiddlewareException {

                                                                  // Consumes the entry's length prefix, numberOfBytes
                                                                  // wide and little-endian, so the nested message
                                                                  // decode starts right after it.
                                                                  int serializedLength = (int) messageValidator.validateUnsignedBinaryIntegral(numberOfBytes,
                                                                          MessageHandler.Endian.ENDIAN_LITTLE);

                                                                  PermissionInfo.PermissionIdInfo permissionIdInfo = new PermissionInfo.PermissionIdInfo();

                                                                  MessageStorage messageStorage = new MessageStorage();
                                                                  // Decodes the nested entry using the inner schema,
                                                                  // reading from the same validator the outer message
                                                                  // uses.
                                                                  messageStorage.deserialize(messageValidator, PermissionIdInfoMessage.fieldsMap);

                                                                  // The stored INT32 is unboxed as a Long and narrowed
                                                                  // to short. fromId maps 0, 1 and 2 to the three
                                                                  // types; any other code, for example 5, yields a
                                                                  // null type.
                                                                  permissionIdInfo.type = PermissionInfo.PermissionIdInfo.Type.fromId((short)(long) messageStorage.get(PermissionIdInfoMessage.typeField));
                                                                  String storageName = (String) messageStorage.get(PermissionIdInfoMessage.nameField);
                                                                  // When the name is absent, the fresh instance keeps
                                                                  // a null name.
                                                                  if(storageName != null) {
                                                                      permissionIdInfo.name = storageName;
                                                                  }
                                                                  @SuppressWarnings("unchecked")
                                                                  List<Character> storageFieldIdList = (List<Character>) messageStorage.get(PermissionIdInfoMessage.fieldIdListField);
                                                                  // UINT16 values arrive as Characters and are widened
                                                                  // to int, so 0xFFFF becomes 65535. When the list is
                                                                  // absent, it stays empty.
                                                                  if(storageFieldIdList != null) {
                                                                      permissionIdInfo.fieldIdList.clear();
                                                                      for(Character charFieldId : storageFieldIdList) {
                                                                          permissionIdInfo.fieldIdList.add((int)charFieldId);
                                                                      }

                                                                  }

                                                                  return permissionIdInfo;
                                                                    }
                                                              })), FieldTraits.OptionalTraits);

        static {
            addField(fieldsMap, subscriptionQuotaField);
            addField(fieldsMap, permissionLevelInfoListField);
        }
    }

    /**
     * Method to deserialize the content of the given MessageValidator object into the PermissionInfo POJO object
     * @param messageValidator object which stores the message containing the serialized PermissionInfo data
     * @param permissionInfo POJO object which stores the deserialized field values from the messageValidator
     * @throws MiddlewareException
     */
    public static void deserialize(MessageValidator messageValidator, PermissionInfo permissionInfo) throws MiddlewareException {

        MessageStorage messageStorage = new MessageStorage();
        // Every field is optional at this level, so each value read below may be null.
        messageStorage.deserialize(messageValidator, PermissionInfoExMessage.fieldsMap);

        // Clearing first means an absent level list leaves the target empty. A present list
        // replaces the reference outright and is not copied element by element.
        permissionInfo.permissionLevelInfoList.clear();
        @SuppressWarnings("unchecked")
        List<Map<Character, PermissionInfo.PermissionIdInfo>> storagePermissionLevelInfoList = (List<Map<Character, PermissionInfo.PermissionIdInfo>>)messageStorage.get(PermissionInfoExMessage.permissionLevelInfoListField);
        if(storagePermissionLevelInfoList != null) {
            permissionInfo.permissionLevelInfoList = storagePermissionLevelInfoList;
        }

        // Unlike the level list, an absent quota leaves the target's previous
        // symbolSubscriptionQuota untouched rather than resetting it.
        UInt storageSubscriptionQuota = (UInt) messageStorage.get(PermissionInfoExMessage.subscriptionQuotaField);
        if(storageSubscriptionQuota != null) {
            permissionInfo.symbolSubscriptionQuota = storageSubscriptionQuota;
        }
    }
}
