/*
 * Describes a message whose single optional field, id 1, is a full UserInfo. It is decoded by
 * checking the physical type and then calling UserInfo.deserializeGeneric on the same validator,
 * which is the path PermissionContextSerializer also uses for its user info.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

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

public class UserInfoMessage extends MessageBase {

	public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

	static public Field userInfoField =  new Field((short)1, new ContentTypeHelperAdapter<UserInfo>() {
		@Override
		public UserInfo deserialize(MessageValidator validator, ContentType contentType, int physicalType) throws MiddlewareException {
			// If this check throws, no UserInfo is created and the MiddlewareException reaches the
			// caller.
			validator.validateUnsignedBinaryIntegral(physicalType, MessageHandler.Endian.ENDIAN_LITTLE);
			UserInfo userInfo = new UserInfo();
			// Reads all nineteen user fields through UserInfo's own nested field table.
			userInfo.deserializeGeneric(validator);
			return userInfo;
		}
	}, FieldTraits.OptionalTraits);

	static {
		addField(fieldsMap, userInfoField);
	}
}
