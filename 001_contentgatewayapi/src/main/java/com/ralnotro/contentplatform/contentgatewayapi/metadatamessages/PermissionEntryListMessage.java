/*
 * Describes a message whose single optional field, id 1, is a sequence of PermissionEntry objects.
 * Each element is decoded the same way as field 1 of PermissionContextSerializer: its physical
 * type is checked first, and then PermissionEntry reads its own fields from the same validator.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.contentplatform.contentgatewayapi.permission.PermissionEntry;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.HashMap;
import java.util.Map;

public class PermissionEntryListMessage extends MessageBase {

  public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

  /**
   * The sequence helper wraps a one-entry adapter, so the message carries a list of entries rather
   * than a single entry.
   */
  public static Field permissionEntryListField = new Field((short)1, new SequenceContentTypeHelper(new ContentTypeHelperAdapter<PermissionEntry>() {
    @Override
    public PermissionEntry deserialize(MessageValidator validator, ContentType contentType, int physicalType) throws MiddlewareException {
      // A failed check throws before the entry object exists, so no partial PermissionEntry is
      // returned for that element.
      validator.validateUnsignedBinaryIntegral(physicalType, MessageHandler.Endian.ENDIAN_LITTLE);
      PermissionEntry pe = new PermissionEntry();
      pe.deserializeGeneric(validator);
      return pe;
    }
  }), FieldTraits.OptionalTraits);

  static {
    addField(fieldsMap, permissionEntryListField);
  }
}
