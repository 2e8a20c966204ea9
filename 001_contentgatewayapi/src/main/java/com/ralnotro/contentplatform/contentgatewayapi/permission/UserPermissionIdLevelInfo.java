/*
 * Holds the permission levels a user has for one permission id and the default level among them,
 * and can fill both from a generic message. The nested serializer registers two optional fields in
 * a static map during class initialization: a UINT8 sequence under id 1 and a UINT8 under id 2.
 * deserializeGeneric decodes through that map and copies over only the fields that were present,
 * so an absent field keeps the earlier value.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPermissionIdLevelInfo 
{
	public List<Short> permissionLevelList = new ArrayList<Short>();
	public short defaultPermissionLevel;

	static class UserPermissionIdLevelInfoSerializer extends MessageBase
	{
		/**
		 * Shared by every decode, and filled once by the static block below.
		 */
		public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

		public static Field permissionLevelListField = new Field(
				(short)1,
				new SequenceContentTypeHelper(FieldType.UINT8), 
				FieldTraits.OptionalTraits);
		

		public static Field defaultPermissionLevelField = new Field(
				(short)2,
				FieldType.UINT8, 
				FieldTraits.OptionalTraits);

		static {
			addField(fieldsMap, permissionLevelListField);
			addField(fieldsMap, defaultPermissionLevelField);
		}
	}

	public void deserializeGeneric(MessageValidator messageValidator) throws MiddlewareException {
		MessageStorage messageStorage = new MessageStorage();
		messageStorage.deserialize(messageValidator, UserPermissionIdLevelInfoSerializer.fieldsMap);
		Short value = (Short)messageStorage.get(UserPermissionIdLevelInfoSerializer.defaultPermissionLevelField);
		if (value != null)
			defaultPermissionLevel = value;
		
		@SuppressWarnings("unchecked")
		List<Short> tempPermissionLevelList = (List<Short>)messageStorage.get(UserPermissionIdLevelInfoSerializer.permissionLevelListField); 
		// Replaces the list object rather than merging into it.
		if (null != tempPermissionLevelList)
			permissionLevelList = tempPermissionLevelList;
	}

}
