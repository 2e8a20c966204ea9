/*
 * Parses a user's entitlements from a binary body and turns them into per-field access answers;
 * the body holds a table of permission ids with their levels, followed by a list of CUG ids.
 * initialize decodes into a scratch instance and copies its maps into this one only after the
 * whole body has validated. On the first request for a permission id, getFieldIdBitmap builds a
 * UserPermissionedFields from the parsed map, the CUG list and the caller's PermissionEntry. It
 * caches that object in a list indexed by permission id, and clearPermissionId and initialize drop
 * those cached entries. populatePermissionInfo reads through the same cache to export the result
 * per level.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo.PermissionIdInfo;
import com.ralnotro.contentplatform.contentgatewayapi.consts.UserPermissionInfoHelper;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.misc.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserPermissionInfo {

	/**
	 * Cache indexed by permission id; a null slot or an index past the end means the entry is not
	 * built yet.
	 */
	private List<UserPermissionedFields> permissionedFieldsList = new ArrayList<UserPermissionedFields>();
	private Map<Character, UserPermissionIdLevelInfo> permissionIdMap = new HashMap<Character, UserPermissionIdLevelInfo>();
	private List<Character> cugIdList = new ArrayList<Character>();

	/**
	 * permissionLevel is a one-element in/out array; a default-level marker in it comes back
	 * replaced by the resolved level.
	 */
	public FieldIdBitmap getFieldIdBitmap(PermissionEntry permissionEntry, short[] permissionLevel) {
		char permissionId = permissionEntry.getPermissionId();
		if (permissionId >= this.permissionedFieldsList.size())
			return this.internalGetFieldIdBitmap(permissionEntry, permissionLevel);
		
		UserPermissionedFields info = this.permissionedFieldsList.get(permissionId);
		if (null == info)
			return this.internalGetFieldIdBitmap(permissionEntry, permissionLevel);
		
		return info.getFieldIdBitmap(permissionLevel);
	}
	
	private FieldIdBitmap internalGetFieldIdBitmap(PermissionEntry permissionEntry, short[] permissionLevel) {
		char permissionId = permissionEntry.getPermissionId();
		if (permissionId >= this.permissionedFieldsList.size())
		{
			// Pads with nulls until the size exceeds permissionId + 1, so the set() below stays in
			// range; for example, id 3 on an empty list adds five slots.
			while (this.permissionedFieldsList.size() <= permissionId + 1)
				this.permissionedFieldsList.add(null);
		}
		assert this.permissionedFieldsList.get(permissionId) == null;

		// A user without this permission id still gets an entry, built by the no-argument
		// constructor, so the miss is cached as well.
		UserPermissionedFields info = buildPermissionedFields(permissionEntry);
		
		this.permissionedFieldsList.set(permissionId, info);
		
		return info.getFieldIdBitmap(permissionLevel);
	}

	private UserPermissionedFields buildPermissionedFields(PermissionEntry permissionEntry) {
		UserPermissionIdLevelInfo permissionIdLevelInfo = permissionIdMap.get(permissionEntry.getPermissionId());
		if (permissionIdLevelInfo == null)
			return new UserPermissionedFields();
		
		return new UserPermissionedFields(permissionEntry, permissionIdLevelInfo, this.cugIdList);
	}

	public Map<Character, UserPermissionIdLevelInfo> getPermissionIdMap() {
		return this.permissionIdMap;
	}

	public void setPermissionIdMap(Map<Character, UserPermissionIdLevelInfo> permissionIdMap) {
		this.permissionIdMap = permissionIdMap;
	}

	public List<Character> getCugIdList() {
		return this.cugIdList;
	}

	public void setCugIdList(List<Character> cugIdList) {
		this.cugIdList = cugIdList;
	}
	
	/**
	 * Exports only ids the user holds that also have a non-null entry at that index of
	 * permissionEntryList. Each of the user's levels gets a map at that index of
	 * permissionLevelInfoList, created on demand.
	 */
	public void populatePermissionInfo(List<PermissionEntry> permissionEntryList, PermissionInfo permissionInfo) {
		for (Character permissionId : permissionIdMap.keySet()) {
			if (permissionId >= permissionEntryList.size())
				continue;
			
			PermissionEntry permissionEntry = permissionEntryList.get(permissionId);
			
			if (null == permissionEntry)
				continue;
			
			UserPermissionIdLevelInfo userPermissionIdLevelInfo = permissionIdMap.get(permissionId);
			for (Short permissionLevel : userPermissionIdLevelInfo.permissionLevelList) {
				
				// Grows the per-level list so the level can be used as an index; for example,
				// level 1 on an empty list adds two maps.
				while (permissionLevel >= permissionInfo.permissionLevelInfoList.size())
					permissionInfo.permissionLevelInfoList.add(new TreeMap<Character, PermissionInfo.PermissionIdInfo>());
				
				Map<Character, PermissionIdInfo> permissionLevelInfoMap = permissionInfo.permissionLevelInfoList.get(permissionLevel);

				PermissionIdInfo permissionIdInfo = new PermissionIdInfo();
				permissionIdInfo.name = permissionEntry.getName();
				if (permissionIdInfo.name == null || permissionIdInfo.name.length() == 0)
					permissionIdInfo.name = this.getPermissionIdName(permissionId);
				
				// Passed as an array because getFieldIdBitmap may rewrite the level; a level taken
				// from the list should come back unchanged, as the assert checks.
				short actualPermissionLevel[] = new short[1];
				actualPermissionLevel[0] = permissionLevel;
				FieldIdBitmap fieldIdBitmap = this.getFieldIdBitmap(permissionEntry, actualPermissionLevel);
				if (fieldIdBitmap != null) {
					assert actualPermissionLevel[0] == permissionLevel;
					switch (fieldIdBitmap.type) {
					case TYPE_ALL_FIELDS:
						permissionIdInfo.type = PermissionIdInfo.Type.TYPE_ALL_FIELDS;
						break;
					case TYPE_INCLUDE_FIELDS:
					case TYPE_EXCLUDE_FIELDS:
						// Each set bit below fields.size() becomes an entry in the exported field
						// id list.
						int size = fieldIdBitmap.fields.size();
						for (int i = 0; i < size; i++) {
							if (fieldIdBitmap.fields.get(i))
								permissionIdInfo.fieldIdList.add(i);
						}
						if (FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS == fieldIdBitmap.type) {
							permissionIdInfo.type = PermissionIdInfo.Type.TYPE_INCLUDE_FIELDS;
						} else {
							permissionIdInfo.type = PermissionIdInfo.Type.TYPE_EXCLUDE_FIELDS;
						}
						break;
					// Any other type, such as TYPE_NO_FIELDS, continues the level loop, so nothing
					// is stored for this id at this level, although the level's map was already
					// added.
					default:
						continue;
					}
					
					permissionLevelInfoMap.put(permissionId, permissionIdInfo);
				}
			}
		}
		
	}

	private String getPermissionIdName(Character permissionId) {
		return UserPermissionInfoHelper.getPermissionIdName(permissionId);
	}
	
	public void initialize(String userId, byte[] body, int length) throws MiddlewareException {
		
		// building by adding to local variables in case of a validation exception, the member variables won't be corrupted
		UserPermissionInfo userPermissionInfo = new UserPermissionInfo();
		
		MessageValidator messageValidator = new MessageValidator(body, length);
		
		// The order follows the body layout: the permission id table comes first, then the CUG
		// list.
		userPermissionInfo.buildPermissionIdList(messageValidator);
		userPermissionInfo.buildCugIdList(userId, messageValidator);

		if ( !messageValidator.isEndOfMessage() )
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_LENGTH);
		
		this.permissionIdMap.clear();
		this.permissionIdMap.putAll(userPermissionInfo.permissionIdMap);
		
        this.cugIdList.clear();
        this.cugIdList.addAll(userPermissionInfo.cugIdList);
        
        // The scratch instance never built any bitmaps, so this empties the cache and each entry
        // is rebuilt against the new ids and CUGs on its next use.
        this.permissionedFieldsList.clear();
        this.permissionedFieldsList.addAll(userPermissionInfo.permissionedFieldsList);
	}

	//
	// Building CUG id list:
	//
	// <number of cugids> (<cugid>)[0..number of cugids-1]
	//
	// where
	// <number of cugids> - unsigned 16 bit integer (little-endian)
	// <cugid> - unsigned 16 bit integer (little-endian)
	//
	private void buildCugIdList(String userId, MessageValidator messageValidator) throws MiddlewareException {
		
		int numberOfCugIds =
				messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
		
		for (int i=0; i < numberOfCugIds; ++i) {
			char cugId = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			this.cugIdList.add(cugId);
		}
		
		// A false result from sortUnique rejects the whole body as STATUS_CODE_INVALID_FORMAT.
		if ( !CollectionUtil.sortUnique(this.cugIdList) )
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
	}
	
	//
	// Building permission id list:
	//
	// <number of permission id levels> (<permission id level>)[0..number of permission id levels-1]
	//
	// where
	// <number of permission id levels> - unsigned 16 bit integer (little-endian)
	// <permission id level> ::= <permission id> <number of permission levels> <permission level>[0..number of permission levels-1]
	// <permission id> - unsigned 16 bit integer (little-endian)
	// <number of permission levels> - unsigned 8 bit integer
	// <permission level> - unsigned 8 bit integer
	//
	private void buildPermissionIdList(MessageValidator messageValidator) throws MiddlewareException {
		
		int numberOfPermissionIds =
				messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);

		for (int i=0; i < numberOfPermissionIds; ++i) {
			UserPermissionIdLevelInfo userPermissionIdLevelInfo = new UserPermissionIdLevelInfo();
			char permissionId =
					messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			
			int numberOfPermissionLevels =
					messageValidator.validateUnsignedBinaryIntegralByte();
			
			for (int j=0; j < numberOfPermissionLevels; ++j) {
				// Each level is read with the bounds 0 and 1 passed to the validator.
				short permissionLevel =
						messageValidator.validateUnsignedBinaryIntegralByte(0L, 1L);
				
				userPermissionIdLevelInfo.permissionLevelList.add(permissionLevel);
			}
			
			// A permission id with zero levels is malformed.
			if (userPermissionIdLevelInfo.permissionLevelList.isEmpty())
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);

			// The default is the first level as sent, taken before sorting; for example, levels
			// sent as 1, 0 give default 1 and a sorted list 0, 1.
			userPermissionIdLevelInfo.defaultPermissionLevel = userPermissionIdLevelInfo.permissionLevelList.get(0);
			if ( !CollectionUtil.sortAndCheckForDuplicates(userPermissionIdLevelInfo.permissionLevelList) )
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			
			// A permission id repeated in the table rejects the body rather than overwriting the
			// first entry.
			if (this.permissionIdMap.containsKey(permissionId))
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			
			this.permissionIdMap.put(permissionId, userPermissionIdLevelInfo);
		}
		
	}
	
	/**
	 * Drops the cached fields for one id so the next getFieldIdBitmap rebuilds them from the
	 * current maps; ids past the end of the cache are ignored.
	 */
	public void clearPermissionId(char id) {
			
		if (id < permissionedFieldsList.size())
			permissionedFieldsList.set(id, null);
	}
	
}
