/*
 * Describes a response whose single optional field, id 1, holds a nested permission context. That
 * context is decoded into a plain MessageStorage using PermissionContextSerializer's field table,
 * not into a typed object.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;

import java.util.HashMap;
import java.util.Map;

public class PermissionContextResponse extends MessageBase {

	public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

	public static Field permissionContextField = 
	  new Field((short)1, new ContentTypeHelperAdapter<MessageStorage>() {
		@Override
		public MessageStorage deserialize(MessageValidator validator, ContentType contentType, int physicalType) throws MiddlewareException {
		  new PermissionContextSerializer();
		  MessageStorage storage = new MessageStorage();
		  // The nested table decides which ids are understood inside the context: id 1 is the
		  // entry list and id 2 is the user info.
		  storage.deserialize(validator, PermissionContextSerializer.fieldsMap);
		  return storage;
		}
	  }, FieldTraits.OptionalTraits);

	static {
		addField(fieldsMap, permissionContextField);
	}
}
