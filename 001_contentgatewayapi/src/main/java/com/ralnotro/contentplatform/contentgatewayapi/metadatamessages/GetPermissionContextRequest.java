/*
 * Describes a request message with a single optional string field, id 1, which is registered in
 * fieldsMap when the class loads.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;

import java.util.HashMap;
import java.util.Map;

public class GetPermissionContextRequest extends MessageBase {

	public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

	/**
	 * The field is optional, so a request may be sent without a user id at all.
	 */
	public static Field userIdField = 
	  new Field((short) 1, FieldType.STRING, FieldTraits.OptionalTraits);

	static {
		addField(fieldsMap, userIdField);
	}
}
