/*
 * Describes an update message carrying one whole PermissionEntry as optional field 1. It is
 * decoded like a single element of PermissionEntryListMessage: the physical type is checked, and
 * then PermissionEntry reads its own fields from the same validator. When present, it therefore
 * holds a complete entry, not a set of separately changed fields.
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

import java.util.HashMap;
import java.util.Map;

public class PermissionEntryUpdateMessage extends MessageBase {

  public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

  static public Field permissionEntryField =
    new Field((short) 1, new ContentTypeHelperAdapter<PermissionEntry>() {
      @Override
      public PermissionEntry deserialize(MessageValidator validator,
        ContentType contentType, int physicalType)
        throws MiddlewareException {
        // If the check throws, no PermissionEntry is built and the exception propagates to the
        // caller.
        validator.validateUnsignedBinaryIntegral(physicalType, MessageHandler.Endian.ENDIAN_LITTLE);
        PermissionEntry permissionEntry = new PermissionEntry();
        permissionEntry.deserializeGeneric(validator);
        return permissionEntry;
      }
    }, FieldTraits.OptionalTraits);

  static {
    // Registration must follow the field's initializer, which textual order guarantees here.
    addField(fieldsMap, permissionEntryField);
  }
}
