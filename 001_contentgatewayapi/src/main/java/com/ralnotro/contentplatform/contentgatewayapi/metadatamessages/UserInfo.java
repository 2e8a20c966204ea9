/*
 * Decodes a user record from the wire. deserializeGeneric fills a local MessageStorage using the
 * nested UserInfoSerializer field table, then copies each stored value into the inherited
 * UserRecord fields and into userPermissionInfo. The table maps ids 1 to 19 to types. It uses a
 * custom decoder for the nested permission info and ArrayList-backed string sequences.
 * UserInfoMessage and PermissionContextSerializer both create a UserInfo and call
 * deserializeGeneric on their validator, so a change to this table affects both messages.
 */
package com.ralnotro.contentplatform.contentgatewayapi.metadatamessages;

import com.ralnotro.contentplatform.contentgatewayapi.common.UserRecord;
import com.ralnotro.contentplatform.contentgatewayapi.permission.UserPermissionIdLevelInfo;
import com.ralnotro.contentplatform.contentgatewayapi.permission.UserPermissionInfo;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BinaryString;
import com.ralnotro.middleware.fieldtypes.Date;
import com.ralnotro.middleware.fieldtypes.UInt;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UserInfo represents information about a user.
 *
 */
public class UserInfo extends UserRecord {

	/**
	 * Filled from field 4 by deserializeGeneric with the object the nested decoder built, or with
	 * whatever get returns when that field is absent.
	 */
	public UserPermissionInfo userPermissionInfo;

	/**
	 * Deserialize the contents of this user from the wire.
	 * @param validator
	 * @throws MiddlewareException 
	 */
	public void deserializeGeneric(MessageValidator validator) throws MiddlewareException {
		// The storage is local to each call. Decoding finishes first, and only then are fields
		// copied out of it, in one pass.
		MessageStorage messageStorage = new MessageStorage();
		messageStorage.deserialize(validator, UserInfoSerializer.fieldsMap);
		// Each assignment takes whatever get returns, including null, as the updateId check below
		// allows for. A repeated call therefore replaces earlier values instead of merging with
		// them.
		userId = (String)messageStorage.get(UserInfoSerializer.userIdField);
		password = (BinaryString)messageStorage.get(UserInfoSerializer.passwordField);
		userType = (UInt)messageStorage.get(UserInfoSerializer.userTypeField);
		userFlags = (UInt)messageStorage.get(UserInfoSerializer.userFlagsField);
		userPermissionInfo = (UserPermissionInfo)messageStorage.get(UserInfoSerializer.userPermissionInfoField);
		// These unchecked List casts rely on the sequence fields creating ArrayList containers; a
		// container that is not a List would fail here with ClassCastException.
		parentUserIdList = (List<String>)messageStorage.get(UserInfoSerializer.parentUserIdListField);
		serverIdList = (List<String>)messageStorage.get(UserInfoSerializer.serverIdListField);
		startDate = (Date)messageStorage.get(UserInfoSerializer.startDateField);
		expirationDate = (Date)messageStorage.get(UserInfoSerializer.expirationDateField);
		maxNumberOfConcurrentUsers = (UInt)messageStorage.get(UserInfoSerializer.maxNumberOfConcurrentUsersField);
		maxTxQueueBytes = (UInt)messageStorage.get(UserInfoSerializer.maxTxQueueBytesField);
		responseBlockHardLimit = (UInt)messageStorage.get(UserInfoSerializer.responseBlockHardLimitField);
		responseBlockQuota = (UInt)messageStorage.get(UserInfoSerializer.responseBlockQuotaField);
		subscriptionCookieQuota = (UInt)messageStorage.get(UserInfoSerializer.subscriptionCookieQuotaField);
		symbolSubscriptionQuota = (UInt)messageStorage.get(UserInfoSerializer.symbolSubscriptionQuotaField);
    allowedExecutableNamePatternList = (List<String>)messageStorage.get(UserInfoSerializer.allowedExecutableNamePatternListField);
		requiredSubLogonExecutableNamePatternList = (List<String>)messageStorage.get(UserInfoSerializer.requiredSubLogonExecutableNamePatternListField);
		allowedSubLogonExecutableNamePatternList = (List<String>)messageStorage.get(UserInfoSerializer.allowedSubLogonExecutableNamePatternListField);

		// UINT16 field 14 arrives as a Character. Because only a present value is copied, updateId
		// keeps its previous value when the field is absent.
		Character updateIdFieldValue = (Character)messageStorage.get(UserInfoSerializer.updateIdField);
		if (updateIdFieldValue != null) {
			updateId = updateIdFieldValue;
		}
	}

	/**
	 * Child message containing a copy of the user info structure.
	 *
	 */
	static class UserInfoSerializer extends MessageBase {

		/**
		 * Field table passed to MessageStorage.deserialize, filled by the static block at the end
		 * of this class.
		 */
		public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

		/**
		 * Ids run from 1 to 19 with no gaps or repeats; a new field needs the next free id, an
		 * addField call, and an assignment in deserializeGeneric.
		 */
		static public Field userIdField =  new Field((short)1, FieldType.STRING, FieldTraits.OptionalTraits);
		static public Field userTypeField =  new Field((short)2, FieldType.UINT, FieldTraits.OptionalTraits);
		static public Field userFlagsField =  new Field((short)3, FieldType.UINT, FieldTraits.OptionalTraits);
		/**
		 * Decodes field 4 into a UserPermissionInfo through its own storage and
		 * UserPermissionInfoSerializer's table, and returns the typed object instead of raw
		 * storage.
		 */
		static public Field userPermissionInfoField =  new Field((short)4, new ContentTypeHelperAdapter<UserPermissionInfo>() {
			@Override
			public UserPermissionInfo deserialize(MessageValidator validator, ContentType contentType, int physicalType) throws MiddlewareException {
				validator.validateUnsignedBinaryIntegral(physicalType, MessageHandler.Endian.ENDIAN_LITTLE);
				UserPermissionInfo userPermissionInfo = new UserPermissionInfo();
				MessageStorage userPermissionInfoStorage = new MessageStorage();
				userPermissionInfoStorage.deserialize(validator, UserPermissionInfoSerializer.fieldsMap);
				// The map is keyed by Character because its keys are UINT16. When the map is
				// absent, the setter is skipped and the new object keeps its own initial value.
				Map<Character, UserPermissionIdLevelInfo> permissionIdMap =  (Map<Character, UserPermissionIdLevelInfo>)userPermissionInfoStorage.get(UserPermissionInfoSerializer.permissionIdMapField);
				if (permissionIdMap != null) {
					userPermissionInfo.setPermissionIdMap(permissionIdMap);
				}
				// The cug id list follows the same rule and is set only when a value is present.
				List<Character> cugIdList = (List<Character>)userPermissionInfoStorage.get(UserPermissionInfoSerializer.cugIdListField);
				if (cugIdList != null) {
					userPermissionInfo.setCugIdList(cugIdList);
				}
				return userPermissionInfo;
			}
		}, FieldTraits.OptionalTraits);
		/**
		 * createContainer returns an ArrayList so that deserializeGeneric can cast the result to
		 * List<String>; the string sequences at ids 16 to 19 use the same override.
		 */
		static public Field parentUserIdListField =  new Field((short)5, new SequenceContentTypeHelper(FieldType.STRING) {
			public Collection<String> createContainer() { return new ArrayList<String>(); }
		}, FieldTraits.OptionalTraits);
		static public Field startDateField =  new Field((short)6, FieldType.DATE, FieldTraits.OptionalTraits);
		static public Field expirationDateField =  new Field((short)7, FieldType.DATE, FieldTraits.OptionalTraits);
		static public Field maxNumberOfConcurrentUsersField =  new Field((short)8, FieldType.UINT, FieldTraits.OptionalTraits);
		static public Field maxTxQueueBytesField =  new Field((short)9, FieldType.UINT, FieldTraits.OptionalTraits);
		static public Field responseBlockHardLimitField =  new Field((short)10, FieldType.UINT, FieldTraits.OptionalTraits);
		static public Field responseBlockQuotaField =  new Field((short)11, FieldType.UINT, FieldTraits.OptionalTraits);
		static public Field subscriptionCookieQuotaField =  new Field((short)12, FieldType.UINT, FieldTraits.OptionalTraits);
		static public Field symbolSubscriptionQuotaField =  new Field((short)13, FieldType.UINT, FieldTraits.OptionalTraits);

		/**
		 * Declared as UINT16 but read back as Character in deserializeGeneric.
		 */
		static public Field updateIdField =  new Field((short)14, FieldType.UINT16, FieldTraits.OptionalTraits);
		/**
		 * Decoded as BINARY_STRING and cast to BinaryString, not String.
		 */
		static public Field passwordField =  new Field((short)15, FieldType.BINARY_STRING, FieldTraits.OptionalTraits);

	  /**
	   * Same ArrayList container as field 5, which the List<String> cast in deserializeGeneric
	   * depends on.
	   */
	  static public Field serverIdListField =  new Field((short)16, new SequenceContentTypeHelper(FieldType.STRING) {
	    public Collection<String> createContainer() { return new ArrayList<String>(); }
	  }, FieldTraits.OptionalTraits);
    static public Field allowedExecutableNamePatternListField = new Field((short)17, new SequenceContentTypeHelper(FieldType.STRING) {
      public Collection<String> createContainer() { return new ArrayList<String>(); }
    }, FieldTraits.OptionalTraits);
		static public Field requiredSubLogonExecutableNamePatternListField = new Field((short)18, new SequenceContentTypeHelper(FieldType.STRING) {
		  public Collection<String> createContainer() { return new ArrayList<String>(); }
		}, FieldTraits.OptionalTraits);
	  static public Field allowedSubLogonExecutableNamePatternListField = new Field((short)19, new SequenceContentTypeHelper(FieldType.STRING) {
	    public Collection<String> createContainer() { return new ArrayList<String>(); }
	  }, FieldTraits.OptionalTraits);

    static {
			// Registered in id order after all field initializers have run; a field declared but
			// left out here is not in the table that MessageStorage.deserialize receives.
			addField(fieldsMap, userIdField);
			addField(fieldsMap, userTypeField);
			addField(fieldsMap, userFlagsField);
			addField(fieldsMap, userPermissionInfoField);
			addField(fieldsMap, parentUserIdListField);
			addField(fieldsMap, startDateField);
			addField(fieldsMap, expirationDateField);
			addField(fieldsMap, maxNumberOfConcurrentUsersField);
			addField(fieldsMap, maxTxQueueBytesField);
      addField(fieldsMap, responseBlockHardLimitField);
			addField(fieldsMap, responseBlockQuotaField);
			addField(fieldsMap, subscriptionCookieQuotaField);
			addField(fieldsMap, symbolSubscriptionQuotaField);
			addField(fieldsMap, updateIdField);
			addField(fieldsMap, passwordField);
      addField(fieldsMap, serverIdListField);
      addField(fieldsMap, allowedExecutableNamePatternListField);
			addField(fieldsMap, requiredSubLogonExecutableNamePatternListField);
      addField(fieldsMap, allowedSubLogonExecutableNamePatternListField);
		}
	}
}
