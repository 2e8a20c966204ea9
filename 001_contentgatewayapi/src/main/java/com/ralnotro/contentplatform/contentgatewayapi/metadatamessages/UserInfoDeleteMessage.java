/*
 * Describes a delete request that names one user by a string id in optional field 1.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;

import java.util.HashMap;
import java.util.Map;

public class UserInfoDeleteMessage extends MessageBase {

	public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

	/**
	 * The field is optional, so the message can be built without a user id.
	 */
	static public Field userIdField =  new Field((short)1, FieldType.STRING, FieldTraits.OptionalTraits);

	static {
		addField(fieldsMap, userIdField);
	}
}
