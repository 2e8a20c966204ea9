/*
 * Declares the generic layout of a message with two optional fields, registered by short id in the
 * static fieldsMap through MessageBase's addField. Field 1 is a UINT16 associated sequence whose
 * elements are each read as a UserPermissionIdLevelInfo, and field 2 is a plain UINT16 sequence.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.contentplatform.contentgatewayapi.permission.UserPermissionIdLevelInfo;
import com.ralnotro.middleware.activbase.ContentType;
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

class UserPermissionInfoSerializer extends MessageBase {

	/**
	 * Declared before the static block so the map already exists when addField runs, because Java
	 * runs static initializers in textual order.
	 */
	public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

	static Field permissionIdMapField = new Field((short)1, new AssociatedSequenceContentTypeHelper(FieldType.UINT16, new ContentTypeHelperAdapter<UserPermissionIdLevelInfo>() {
		@Override
		public UserPermissionIdLevelInfo deserialize(MessageValidator messageValidator, ContentType contentType, int numberOfBytes) throws MiddlewareException {
			UserPermissionIdLevelInfo userPermissionIdLevelInfo = new UserPermissionIdLevelInfo();
			userPermissionIdLevelInfo.deserializeGeneric(messageValidator);
			return userPermissionIdLevelInfo;
		}
	}), FieldTraits.OptionalTraits);

	public static Field cugIdListField = new Field((short)2, new SequenceContentTypeHelper(FieldType.UINT16), FieldTraits.OptionalTraits);

	static {
		addField(fieldsMap, permissionIdMapField);
		addField(fieldsMap, cugIdListField);
	}
}
