/*
 * Declares the field table for one permission entry: a UINT16 id, a name, a UINT16 highest field
 * id, a map from UINT16 keys to UINT16 sequences, and a list of PermissionLevelInfo objects. All
 * five fields are optional and are registered under ids 1 to 5. The last field decodes each
 * element into a typed object, not raw storage.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.contentplatform.contentgatewayapi.permission.PermissionEntry;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.AssociatedSequenceContentTypeHelper;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.HashMap;
import java.util.Map;

public class PermissionEntrySerializer extends MessageBase {

  public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

  static public Field permissionIdField = new Field((short)1, FieldType.UINT16, FieldTraits.OptionalTraits);
  static public Field nameField = new Field((short)2, FieldType.STRING, FieldTraits.OptionalTraits);
  static public Field highestFieldIdField = new Field((short)3, FieldType.UINT16, FieldTraits.OptionalTraits);
  /**
   * AssociatedSequenceContentTypeHelper pairs a UINT16 key with a SequenceContentTypeHelper value,
   * so each key maps to a sequence of UINT16 values; for example, key 3 could map to [10, 11].
   */
  static public Field cugIdMapField = new Field((short)4,
    new AssociatedSequenceContentTypeHelper(FieldType.UINT16, new SequenceContentTypeHelper(FieldType.UINT16)),
    FieldTraits.OptionalTraits);
  /**
   * Each list element becomes a PermissionEntry.PermissionLevelInfo that has read its own fields
   * through deserializeGeneric.
   */
  static public Field permissionLevelInfoListField = new Field((short)5,
    new SequenceContentTypeHelper(new ContentTypeHelperAdapter<PermissionEntry.PermissionLevelInfo>() {
      @Override
      public PermissionEntry.PermissionLevelInfo deserialize(MessageValidator validator, ContentType contentType, int physicalType) throws MiddlewareException {
        // Each element starts with an unsigned little-endian length, read before PermissionLevelInfo
        // decodes its fields.
        validator.validateUnsignedBinaryIntegral(physicalType, MessageHandler.Endian.ENDIAN_LITTLE);
        PermissionEntry.PermissionLevelInfo info = new PermissionEntry.PermissionLevelInfo();
        info.deserializeGeneric(validator);
        return info;
      }
    }),
    FieldTraits.OptionalTraits);

  static {
    // Ids 1 to 5 are taken, and a new field needs an unused id plus its own addField call here.
    addField(fieldsMap, permissionIdField);
    addField(fieldsMap, nameField);
    addField(fieldsMap, highestFieldIdField);
    addField(fieldsMap, cugIdMapField);
    addField(fieldsMap, permissionLevelInfoListField);
  }
}
