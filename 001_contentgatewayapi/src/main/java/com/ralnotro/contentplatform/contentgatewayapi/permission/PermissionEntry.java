/*
 * Holds, for one permission id, which cug ids each permission level grants or excludes, which
 * field ids each cug id covers, and the highest such field id. An entry is built from a binary
 * body, from given collections, by deep copy, or through PermissionEntrySerializer. The body
 * constructor reads levels before cug ids and then requires the validator to be at the end. Levels
 * index permissionLevelInfoList directly, so each must be below its size.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldIdListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionLevelData;
import com.ralnotro.contentplatform.contentgatewayapi.consts.PermissionLevel;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntrySerializer;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.ContentType;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.ContentTypeHelperAdapter;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldTraits;
import com.ralnotro.middleware.genericmessage.FieldType;
import com.ralnotro.middleware.genericmessage.MessageBase;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.genericmessage.SequenceContentTypeHelper;
import com.ralnotro.middleware.misc.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionEntry {

	private char permissionId;
	private String name;
	/**
	 * Set by the constructors from the cug field lists, but read as its own field by
	 * deserializeGeneric.
	 */
	private int highestFieldId;

	public PermissionEntry() {
	}

	/**
	 * Deep copy: each level info goes through its copy constructor and each field id list gets a
	 * new ArrayList, so changing the copy's lists leaves pe alone.
	 */
	public PermissionEntry(PermissionEntry pe) {
		this.permissionId = pe.permissionId;
		this.name = pe.name;
		this.highestFieldId = pe.highestFieldId;
		this.permissionLevelInfoList = new ArrayList<PermissionEntry.PermissionLevelInfo>();
		for (int i = 0; i < pe.permissionLevelInfoList.size(); i++) {
			permissionLevelInfoList.add(new PermissionEntry.PermissionLevelInfo(pe.permissionLevelInfoList.get(i)));
		}
		this.cugIdMap = new HashMap<Character, List<Integer>>();
		for (Character cugId : pe.cugIdMap.keySet()) {
			cugIdMap.put(cugId, new ArrayList<Integer>(pe.cugIdMap.get(cugId)));
		}
	}

	/**
	 * Stores the given list and map themselves, not copies, so later changes by the caller show
	 * here; name stays null.
	 */
	public PermissionEntry(char permissionId, List<PermissionLevelInfo> permissionLevelInfoList, Map<Character, List<Integer>> cugIdMap) {
		this.permissionId = permissionId;
		this.permissionLevelInfoList = permissionLevelInfoList;
		this.cugIdMap = cugIdMap;

		// Just init the highestFieldId with the max of the cugId->fieldId mapping
		for (List<Integer> fields : cugIdMap.values()) {
			for (Integer field : fields) {
				if (highestFieldId < field)
					highestFieldId = field;
			}
		}
	}

	public PermissionEntry(char permissionId, byte[] body, int bodyLength, String name) throws MiddlewareException {
		this.permissionId = permissionId;
		this.name = name;
		highestFieldId = 0;
		// Replaces the initializer's empty list with one slot per level, so levels read from the
		// body can be used as indexes.
		permissionLevelInfoList = new ArrayList<PermissionLevelInfo>();
		for (int i = 0; i < PermissionLevel.PERMISSION_LEVEL_COUNT; ++i) permissionLevelInfoList.add(new PermissionLevelInfo());

		MessageValidator validator = new MessageValidator(body, bodyLength);

		List<Short> entryPermissionLevelList = new ArrayList<Short>();

		// buildCugIds subtracts each cug's exceptions from the level list that
		// buildPermissionLevels fills, so this order is required.
		buildPermissionLevels(validator, entryPermissionLevelList);
		buildCugIds(validator, entryPermissionLevelList);
		if (!validator.isEndOfMessage()) {
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
		}
	}

	private void buildCugIds(MessageValidator validator, List<Short> entryPermissionLevelList) throws MiddlewareException {
		// Cug section: a little-endian uint16 count, then per cug its uint16 id, a byte count of
		// excepted levels, those levels, and its field id list.
		int numberOfCugs = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
		for (int i=0; i<numberOfCugs; ++i) {
			char cugId = validator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

			List<Short> permissionLevelExceptionList = new ArrayList<Short>();
			short numberOfPermissionLevelExceptions = validator.validateUnsignedBinaryIntegralByte();
			for (int j = 0; j < numberOfPermissionLevelExceptions; ++j) {
				short permissionLevel = validator.validateUnsignedBinaryIntegralByte(0, 1);
				permissionLevelExceptionList.add(permissionLevel);
			}

			// A false result from sortUnique rejects the body, and so does a cug that keeps no
			// level once its exceptions are removed.
			if (!CollectionUtil.sortUnique(permissionLevelExceptionList)) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}

			// Entry levels [0,1] with exceptions [1] give [0], so cug 5 with that exception goes
			// only into level 0's cugIdList.
			List<Short> permissionLevelList = new ArrayList<Short>();
			for (Short id : entryPermissionLevelList) {
				if (!permissionLevelExceptionList.contains(id))
					permissionLevelList.add(id);
			}
			if (permissionLevelList.isEmpty()) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}

			for (Short id : permissionLevelList) {
				permissionLevelInfoList.get(id).cugIdList.add(cugId);
			}

			List<Integer> fieldIdList = new ArrayList<Integer>();
			FieldIdListSerializer.deserialize(validator, fieldIdList, true);

			if (!fieldIdList.isEmpty()) {
				if (!CollectionUtil.sortUnique(fieldIdList)) {
					throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
				}

				// Only the last element is compared, taken after sortUnique has run over the list;
				// an empty list leaves highestFieldId alone.
				if (fieldIdList.get(fieldIdList.size() - 1) > highestFieldId)
					highestFieldId = fieldIdList.get(fieldIdList.size() - 1);
			}

			// A repeated cug id is rejected only after being added to level lists, but the
			// exception abandons the whole entry.
			if (cugIdMap.containsKey(cugId)) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}
			cugIdMap.put(cugId, fieldIdList);
		}

		// Each entry level then lists as excluded every known cug id it was not granted; in the
		// example, level 1 gets cug 5.
		for (Short permissionLevel : entryPermissionLevelList) {
			PermissionLevelInfo permissionLevelInfo = permissionLevelInfoList.get(permissionLevel);
			for (Character cugId : cugIdMap.keySet()) {
				if (!permissionLevelInfo.cugIdList.contains(cugId)) {
					permissionLevelInfo.excludedCugIdList.add(cugId);
				}
			}
			if (!CollectionUtil.sortUnique(permissionLevelInfo.excludedCugIdList)) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}
		}
	}

	private void buildPermissionLevels(MessageValidator validator, List<Short> entryPermissionLevelList) throws MiddlewareException {
		// Level section: a byte count, then each level byte; only the delayed level carries an
		// extra delay byte.
		int numberOfPermissionLevels = validator.validateUnsignedBinaryIntegralByte();
		for (int i=0; i<numberOfPermissionLevels; ++i) {
			PermissionLevelData permissionLevelData = new PermissionLevelData();
			short permissionLevel = validator.validateUnsignedBinaryIntegralByte(0, 1);
			switch (permissionLevel) {
			case PermissionLevel.PERMISSION_LEVEL_DELAYED:
				permissionLevelData.delayPeriod = (byte) validator.validateUnsignedBinaryIntegralByte();
				break;
			}
			entryPermissionLevelList.add(permissionLevel);
			permissionLevelInfoList.get(permissionLevel).permissionLevelData = permissionLevelData;
		}

		// sortUnique runs first and the list must also be non-empty; either failure gives
		// INVALID_FORMAT.
		if (!CollectionUtil.sortUnique(entryPermissionLevelList) || entryPermissionLevelList.isEmpty()) {
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
		}
	}

	/**
	 * For a body-built entry every level has data, a default one if the body did not list that
	 * level.
	 */
	public PermissionLevelData getPermissionLevelData(short permissionLevel) {
		return permissionLevelInfoList.get(permissionLevel).permissionLevelData;
	}

	/**
	 * Per level: its PermissionLevelData, the cug ids it grants, and this entry's cug ids it does
	 * not grant.
	 */
	public static class PermissionLevelInfo {

		public PermissionLevelInfo() {

		}

		public PermissionLevelInfo(PermissionLevelInfo pli) {
			this.permissionLevelData = new PermissionLevelData(pli.permissionLevelData);
			this.cugIdList = new ArrayList<Character>(pli.cugIdList);
			this.excludedCugIdList = new ArrayList<Character>(pli.excludedCugIdList);
		}

		public PermissionLevelData permissionLevelData = new PermissionLevelData();
		public List<Character> cugIdList = new ArrayList<Character>();
		public List<Character> excludedCugIdList = new ArrayList<Character>();

		/**
		 * Generic layout: id 1 the level data, ids 2 and 3 the granted and excluded cug lists as
		 * UINT16 sequences, all optional.
		 */
		static class PermissionLevelInfoSerializer extends MessageBase {

			public static Map<Short, Field> fieldsMap = new HashMap<Short, Field>();

			public static Field permissionLevelDataField = new Field((short)1, new ContentTypeHelperAdapter<PermissionLevelData>() {
				@Override
				public PermissionLevelData deserialize(MessageValidator messageValidator, ContentType contentType, int numberOfBytes) throws MiddlewareException {
					PermissionLevelData permissionLevelData = new PermissionLevelData();
					permissionLevelData.deserializeGeneric(messageValidator);
					return permissionLevelData;
				}
			}, FieldTraits.OptionalTraits);

			public static Field cugIdListField = new Field((short)2, new SequenceContentTypeHelper(FieldType.UINT16), FieldTraits.OptionalTraits);
			public static Field excludedCugIdListField = new Field((short)3, new SequenceContentTypeHelper(FieldType.UINT16), FieldTraits.OptionalTraits);

			static {
				addField(fieldsMap, permissionLevelDataField);
				addField(fieldsMap, cugIdListField);
				addField(fieldsMap, excludedCugIdListField);
			}
		}

		/**
		 * Absent fields leave the current values, so the initializer defaults survive.
		 */
		public void deserializeGeneric(MessageValidator messageValidator) throws MiddlewareException {

			MessageStorage messageStorage = new MessageStorage();
			messageStorage.deserialize(messageValidator, PermissionLevelInfoSerializer.fieldsMap);

			PermissionLevelData permissionLevelData = (PermissionLevelData) messageStorage.get(PermissionLevelInfoSerializer.permissionLevelDataField);
			if (permissionLevelData != null)
				this.permissionLevelData = permissionLevelData;
			List<Character> cugIdList = (List<Character>) messageStorage.get(PermissionLevelInfoSerializer.cugIdListField);
			if (cugIdList != null)
				this.cugIdList = cugIdList;
			List<Character> excludedCugIdList= (List<Character>) messageStorage.get(PermissionLevelInfoSerializer.excludedCugIdListField);
			if (excludedCugIdList != null)
				this.excludedCugIdList = excludedCugIdList;

		}
	}		
	
	/**
	 * Instance initializers run before any constructor body, so these defaults exist although
	 * declared after the constructors.
	 */
	private List<PermissionLevelInfo> permissionLevelInfoList = new ArrayList<PermissionLevelInfo>();

	private Map<Character, List<Integer>> cugIdMap = new HashMap<Character, List<Integer>>();

	public char getPermissionId() {
		return permissionId;
	}

	/**
	 * Returns the live list, so a caller's changes alter this entry.
	 */
	public List<Character> getCugIdList(short permissionLevel) {
		return permissionLevelInfoList.get(permissionLevel).cugIdList;
	}

	public List<Character> getExcludedCugIdList(short permissionLevel) {
		return permissionLevelInfoList.get(permissionLevel).excludedCugIdList;
	}

	public int getNumberOfCugIds() {
		return cugIdMap.size();
	}

	public int getHighestFieldId() {
		return highestFieldId;
	}

	public List<Integer> getFieldIdList(Character cugId) {
		return cugIdMap.get(cugId);
	}

	public String getName() {
		return name;
	}

	public void deserializeGeneric(MessageValidator messageValidator) throws MiddlewareException {

		MessageStorage messageStorage = new MessageStorage();
		messageStorage.deserialize(messageValidator, PermissionEntrySerializer.fieldsMap);

		Character permissionId = (Character) messageStorage.get(PermissionEntrySerializer.permissionIdField);
		if (permissionId != null)
			this.permissionId = permissionId;
		
		String name = (String) messageStorage.get(PermissionEntrySerializer.nameField);
		if (name != null)
			this.name = name;
		
		Character highestFieldId = (Character) messageStorage.get(PermissionEntrySerializer.highestFieldIdField);
		if (highestFieldId != null)
			this.highestFieldId = highestFieldId;

        // Field ids arrive as chars; each is widened to int in a new map that replaces the old one
        // whole.
        Map<Character, List<Character>> cugIdMap = (Map<Character, List<Character>>) messageStorage.get(PermissionEntrySerializer.cugIdMapField);
        if (cugIdMap != null) {
            Map<Character, List<Integer>> newCugIdMap = new HashMap<Character, List<Integer>>();
            for (Character cugId : cugIdMap.keySet()) {
                List<Integer> fieldIdList = new ArrayList<Integer>();
                for(Character fieldId : cugIdMap.get(cugId)) {
                    fieldIdList.add((int) fieldId);
                }
                newCugIdMap.put(cugId, fieldIdList);
            }
			this.cugIdMap = newCugIdMap;
        }

		List<PermissionLevelInfo> permissionLevelInfoList = (List<PermissionLevelInfo>) messageStorage.get(PermissionEntrySerializer.permissionLevelInfoListField);
		if (permissionLevelInfoList != null) {
			this.permissionLevelInfoList = permissionLevelInfoList;
		}
	}
}
