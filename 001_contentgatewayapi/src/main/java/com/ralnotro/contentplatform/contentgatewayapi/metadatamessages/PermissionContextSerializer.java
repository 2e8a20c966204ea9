/*
 * Defines the field table for a nested permission context: field 1 is a sequence of
 * PermissionEntry objects and field 2 is a single UserInfo, and both are optional.
 * PermissionContextResponse decodes with this table. Each element decoder checks the physical type
 * first. It then hands the same validator to the object's deserializeGeneric, which reads that
 * object's own fields.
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

public class PermissionContextSerializer extends MessageBase {

  public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

  /**
   * Wrapping the adapter in SequenceContentTypeHelper makes field 1 a sequence of entries rather
   * than one entry. The adapter only describes how to decode a single PermissionEntry.
   */
  public static Field permissionEntryListField = 
    new Field((short) 1, new SequenceContentTypeHelper(
      new ContentTypeHelperAdapter<PermissionEntry>() {
        @Override
        public PermissionEntry deserialize(MessageValidator validator,
          ContentType contentType, int physicalType)
          throws MiddlewareException {
          // If this check throws, the MiddlewareException propagates before any PermissionEntry is
          // created for that element.
          validator
              .validateUnsignedBinaryIntegral(physicalType,
                MessageHandler.Endian.ENDIAN_LITTLE);
          PermissionEntry permissionEntry = new PermissionEntry();
          permissionEntry.deserializeGeneric(validator);
          return permissionEntry;
        }
    }), FieldTraits.OptionalTraits);

  /**
   * Field 2 uses UserInfo.deserializeGeneric, the same path UserInfoMessage uses, so a change to
   * UserInfo's field table changes both messages.
   */
  public static Field userInfoField = new Field(
    (short) 2, new ContentTypeHelperAdapter<UserInfo>() {
    @Override
    public UserInfo deserialize(MessageValidator validator, ContentType contentType,
      int physicalType) throws MiddlewareException {
      validator.validateUnsignedBinaryIntegral(physicalType, MessageHandler.Endian.ENDIAN_LITTLE);
      UserInfo userInfo = new UserInfo();
      userInfo.deserializeGeneric(validator);

      return userInfo;
    }
  }, FieldTraits.OptionalTraits);

  static {
    // Static initializers run in textual order, so this block must stay below the field
    // declarations; placed above them it would register null fields.
    addField(fieldsMap, permissionEntryListField);
    addField(fieldsMap, userInfoField);
  }
}
