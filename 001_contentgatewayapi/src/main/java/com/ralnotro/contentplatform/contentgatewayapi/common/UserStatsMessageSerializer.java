/*
 * Decodes a user-statistics message into a UserStats object. The message has one optional field,
 * id 1, holding a sequence of quota entries, and each entry is a nested message with five optional
 * fields: a one-byte type and four 64-bit counts. deserialize decodes the outer message against
 * UserStatsMessage.fieldsMap. The sequence helper then calls the adapter once per entry, which
 * decodes that entry against QuotaInfoMessage.fieldsMap and copies each present value into a new
 * QuotaInfo.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserStatsMessageSerializer {
	static class QuotaInfoMessage extends MessageBase {
		public static Map<Short,Field> fieldsMap;

		/**
		 * These static Field objects both build the field map and serve as the keys passed to
		 * storage.get, so lookups must use these same instances.
		 */
		static Field typeField = new Field((short)1, FieldType.UINT8, FieldTraits.OptionalTraits);
		static Field quotaField = new Field((short)2, FieldType.UINT64, FieldTraits.OptionalTraits);
		static Field hardLimitField = new Field((short)3, FieldType.UINT64, FieldTraits.OptionalTraits);
		static Field localCountField = new Field((short)4, FieldType.UINT64, FieldTraits.OptionalTraits);
		static Field remoteCountField = new Field((short)5, FieldType.UINT64, FieldTraits.OptionalTraits);

		static {
			// Definition of fields
			fieldsMap = new HashMap<Short,Field>();

			addField(fieldsMap, typeField);
			addField(fieldsMap, quotaField);
			addField(fieldsMap, hardLimitField);
			addField(fieldsMap, localCountField);
			addField(fieldsMap, remoteCountField);
		}
	}

	static class UserStatsMessage extends MessageBase {
		public static Map<Short,Field> fieldsMap;

		static Field quotaInfoListField = new Field((short)1, new SequenceContentTypeHelper<QuotaInfo>(new ContentTypeHelperAdapter<QuotaInfo>() {
			@SuppressWarnings("unused")
			@Override
			public QuotaInfo deserialize(MessageValidator messageValidator, ContentType contentType,
					int serializedLength) throws MiddlewareException {
				// A field absent from an entry leaves the new QuotaInfo's own default in place.
				QuotaInfo item = new QuotaInfo();
				MessageStorage storage = new MessageStorage();
				// Each entry gets its own storage, decoded from the validator's current position
				// against the five-field map.
				storage.deserialize(messageValidator, QuotaInfoMessage.fieldsMap);

				{
					Short type = ((Short) storage.get(QuotaInfoMessage.typeField));
					if( type != null) {
						// The one-byte type arrives as a Short and is mapped to the enum through
						// fromId.
						item.type = QuotaInfo.QuotaType.fromId(type.shortValue());
					}
				}
				{
					Long quota = ((Long) storage.get(QuotaInfoMessage.quotaField));
					if( quota != null )
						item.quota = quota;
				}
				{
					Long hardLimit = ((Long) storage.get(QuotaInfoMessage.hardLimitField));
					if( hardLimit != null )
						item.hardLimit = hardLimit;
				}
				{
					Long localCount = ((Long) storage.get(QuotaInfoMessage.localCountField));
					if( localCount != null )
						item.localCount = localCount;
				}
				{
					Long remoteCount = ((Long) storage.get(QuotaInfoMessage.remoteCountField));
					if( remoteCount != null )
						item.remoteCount = remoteCount;
				}

				return item;
			}
		}), FieldTraits.OptionalTraits);

		static {
			// Definition of fields
			fieldsMap = new HashMap<Short,Field>();

			addField(fieldsMap, quotaInfoListField);
		}
	}

	public static void deserialize(MessageValidator messageValidator, UserStats target) throws MiddlewareException {
		MessageStorage storage = new MessageStorage();
		storage.deserialize(messageValidator, UserStatsMessage.fieldsMap);

		// The unchecked cast relies on the sequence helper yielding QuotaInfo items; the target's
		// list is replaced by whatever the storage holds for field 1.
		target.quotaInfoList = (List<QuotaInfo>) storage.get(UserStatsMessage.quotaInfoListField);
	}
}
