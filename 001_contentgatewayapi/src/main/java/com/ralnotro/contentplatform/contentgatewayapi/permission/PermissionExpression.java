/*
 * Combines the permission entries named by one or more permission ids into a single FieldIdBitmap
 * for a user. The initialize overloads look ids up in permissionEntryList, taking the first found
 * as firstPermissionEntry and appending later ones; ids accumulate across calls until reset.
 * getFieldIdBitmap then returns the user's bitmap for a sole entry, or the union over all of them.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionLevelData;
import com.ralnotro.contentplatform.contentgatewayapi.consts.PermissionIds;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

public class PermissionExpression {

	/**
	 * Indexed directly by permission id; a slot may hold null.
	 */
	private List<PermissionEntry> permissionEntryList;
	private PermissionEntry firstPermissionEntry;
	private List<PermissionEntry> additionalPermissionEntryList = new ArrayList<PermissionEntry>();
	/**
	 * Reused result of unions, so a bitmap returned for several entries is overwritten by the next
	 * such call.
	 */
	private FieldIdBitmap internalFieldIdBitmap;
	
	public PermissionExpression(List<PermissionEntry> permissionEntryList) {
		this.permissionEntryList = permissionEntryList;
		firstPermissionEntry = null;
	}
	
	public void reset() {
		additionalPermissionEntryList.clear();
		firstPermissionEntry = null;
	}

	/**
	 * Access is denied for an id that is not an actual permission id, lies past the end of the
	 * list, or has a null slot.
	 */
	public StatusCode initialize(char permissionId) throws MiddlewareException {
		if (!PermissionIds.isActualPermissionId(permissionId)) {
			return StatusCode.STATUS_CODE_ACCESS_DENIED;
		}

		if (permissionId >= permissionEntryList.size()) {
			return StatusCode.STATUS_CODE_ACCESS_DENIED;
		}
		
		PermissionEntry permissionEntry = permissionEntryList.get(permissionId);
		if (null == permissionEntry) {
			return StatusCode.STATUS_CODE_ACCESS_DENIED;
		}

		if (null == firstPermissionEntry) {
			firstPermissionEntry = permissionEntry;
		} else {
			additionalPermissionEntryList.add(permissionEntry);
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}
	
	public FieldIdBitmap getFieldIdBitmap(UserPermissionInfo userPermissionInfo, short[] permissionLevel) {
		
		if (!additionalPermissionEntryList.isEmpty()) {
			return internalGetFieldIdBitmap(userPermissionInfo, permissionLevel);
		}
		
		assert(null != firstPermissionEntry);
		if (null == firstPermissionEntry)
			return null;
		return userPermissionInfo.getFieldIdBitmap(firstPermissionEntry, permissionLevel);
	}
	
	private FieldIdBitmap internalGetFieldIdBitmap(UserPermissionInfo userPermissionInfo, short[] permissionLevel) {
		FieldIdBitmap fieldIdBitmap = null;
		FieldIdBitmap thisFieldIdBitmap;
		int size = 1 + additionalPermissionEntryList.size();
		for (int i = 0; i<size; i++) {
			switch (i)
			{
				case 0:
					fieldIdBitmap = userPermissionInfo.getFieldIdBitmap(firstPermissionEntry, permissionLevel);
					break;
				case 1:
					thisFieldIdBitmap = userPermissionInfo.getFieldIdBitmap(additionalPermissionEntryList.get(i - 1), permissionLevel);
					if (internalFieldIdBitmap == null)
						internalFieldIdBitmap = new FieldIdBitmap();
					// The first entry's bitmap is copied before or, so the bitmap the user info
					// returned is not altered; INCLUDE {1} and INCLUDE {4} give INCLUDE {1,4}.
					internalFieldIdBitmap.set(fieldIdBitmap);
					internalFieldIdBitmap.or(thisFieldIdBitmap);
					fieldIdBitmap = internalFieldIdBitmap;
					break;
				default:
					thisFieldIdBitmap = userPermissionInfo.getFieldIdBitmap(additionalPermissionEntryList.get(i - 1), permissionLevel);
					internalFieldIdBitmap.or(thisFieldIdBitmap);
					break;									
			}
			// Once ALL is reached further unions cannot change it, so the loop stops early.
			if (FieldIdBitmap.Type.TYPE_ALL_FIELDS == fieldIdBitmap.type)
				break;
		}
		return fieldIdBitmap;
	}

	public StatusCode initialize(byte[] field, int fieldLength, int fieldOffset, int fieldDataOffset) throws MiddlewareException {
		List<Character> permissionIdList = new ArrayList<Character>();
		getPermissionIdListFromField(field, fieldDataOffset, fieldLength, fieldOffset, permissionIdList);
		return initialize(permissionIdList);
	}

	// reused for every field that is parsed
	private MessageValidator messageValidator = new MessageValidator();
	/**
	 * Reads little-endian uint16 permission ids until the field's data ends, reusing one validator
	 * across calls.
	 */
	void getPermissionIdListFromField(byte[] field, int fieldDataOffset, int fieldLength, int fieldOffset, List<Character> permissionIdList) throws MiddlewareException {
		messageValidator. initialize(field, fieldLength, 0, fieldOffset + fieldDataOffset);
		while (!messageValidator.isEndOfMessage()) {
			char permissionId = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			permissionIdList.add(permissionId);
		}
	}

	/**
	 * Stops at the first failing id and returns its status; ids added before it stay. An empty
	 * list succeeds only if an earlier call already set a first entry.
	 */
	public StatusCode initialize(List<Character> permissionIdList) throws MiddlewareException {
		for (Character id : permissionIdList) {
			StatusCode statusCode = initialize(id);
			if (statusCode != StatusCode.STATUS_CODE_SUCCESS) {
				return statusCode;
			}
		}

		if (null == firstPermissionEntry) {
			return StatusCode.STATUS_CODE_ACCESS_DENIED;
		} else {
			return StatusCode.STATUS_CODE_SUCCESS;
		}
	}
	
	/**
	 * Uses only the first entry and needs a successful initialize first, since
	 * firstPermissionEntry is null otherwise.
	 */
	public PermissionLevelData getPermissionLevelData(short permissionLevel) {
		return firstPermissionEntry.getPermissionLevelData(permissionLevel);
	}

}
