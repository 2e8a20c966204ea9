/*
 * Describes a delete request naming one permission by a UINT16 id in field 1.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;

import java.util.HashMap;
import java.util.Map;

public class PermissionEntryDeleteMessage extends MessageBase {

  public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

  /**
   * Elsewhere in these messages, UINT16 values are read back as Character, as UserInfo's casts
   * show.
   */
  static public Field permissionIdField = new Field((short)1, FieldType.UINT16, FieldTraits.OptionalTraits);

  static {
    MessageBase.addField(fieldsMap, permissionIdField);
  }
}
