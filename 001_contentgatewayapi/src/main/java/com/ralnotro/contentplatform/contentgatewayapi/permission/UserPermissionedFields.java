/*
 * Holds, for one permission id of one user, a FieldIdBitmap per permission level that tells which
 * fields the user may see. The full constructor creates PERMISSION_LEVEL_COUNT default bitmaps and
 * fills only the levels the user holds, by matching the entry's CUGs at each level against the
 * user's CUGs. The no-argument constructor leaves every level at the default bitmap, with default
 * level 0. getFieldIdBitmap then serves lookups by level.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import com.ralnotro.contentplatform.contentgatewayapi.consts.PermissionLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPermissionedFields {
	private short defaultPermissionLevel; 
	private List<FieldIdBitmap> fieldIdBitmapList; 

	public UserPermissionedFields(PermissionEntry permissionEntry, UserPermissionIdLevelInfo permissionIdLevelInfo, List<Character> cugList) {
		this.defaultPermissionLevel = permissionIdLevelInfo.defaultPermissionLevel;
		this.fieldIdBitmapList = new ArrayList<FieldIdBitmap>();
		for (int i=0; i < PermissionLevel.PERMISSION_LEVEL_COUNT; ++i)
			this.fieldIdBitmapList.add(new FieldIdBitmap());
		
		for (short permissionLevel: permissionIdLevelInfo.permissionLevelList) {
			this.buildFieldIdBitmap(permissionEntry, permissionLevel, cugList);
		}
	}

	public UserPermissionedFields() {
		this.defaultPermissionLevel = 0;
		this.fieldIdBitmapList = new ArrayList<FieldIdBitmap>();
		for (int i=0; i < PermissionLevel.PERMISSION_LEVEL_COUNT; ++i)
			this.fieldIdBitmapList.add(new FieldIdBitmap());
	}

	/**
	 * If the user holds none of the entry's CUGs, the type is TYPE_NO_FIELDS; if the held count
	 * equals getNumberOfCugIds(), it is TYPE_ALL_FIELDS. Otherwise the fields of each held CUG are
	 * merged as an include list; for example, an entry with three CUGs at this level and a user in
	 * two of them yields TYPE_INCLUDE_FIELDS.
	 */
	private void buildFieldIdBitmap(PermissionEntry permissionEntry, short permissionLevel, List<Character> userCugIdList) {
		FieldIdBitmap fieldIdBitmap = this.fieldIdBitmapList.get(permissionLevel);
		
		List<Character> permissionEntryCugIdList = permissionEntry.getCugIdList(permissionLevel);
		List<Character> allowedCugIdList = new ArrayList<Character>();
		for (Character id : permissionEntryCugIdList) {
			if (userCugIdList.contains(id))
				allowedCugIdList.add(id);
		}
		
		if (allowedCugIdList.isEmpty()) {
			fieldIdBitmap.type = FieldIdBitmap.Type.TYPE_NO_FIELDS;
		} else if (allowedCugIdList.size() == permissionEntry.getNumberOfCugIds()) {
			fieldIdBitmap.type = FieldIdBitmap.Type.TYPE_ALL_FIELDS;
		} else {
			fieldIdBitmap.type = FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS;
			
			for (boolean runAgain = true; runAgain; ) {
				runAgain = false;
				for (Character cugId : allowedCugIdList) {
					List<Integer> fieldIdList = permissionEntry.getFieldIdList(cugId);
					if (null == fieldIdList)
						continue;
					
					// A held CUG with an empty field list switches the bitmap to exclusion. The
					// list is rebuilt from the entry's CUGs the user lacks plus the level's
					// excluded CUGs, the bits are cleared and the scan restarts. In exclude mode
					// this branch no longer fires, so the loop runs at most twice and the bits end
					// up as the fields of those listed CUGs.
					if (FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS == fieldIdBitmap.type && fieldIdList.isEmpty()) {
						fieldIdBitmap.type = FieldIdBitmap.Type.TYPE_EXCLUDE_FIELDS;
						allowedCugIdList.clear();
						for (Character permissionedCug : permissionEntryCugIdList) {
							if ( !userCugIdList.contains(permissionedCug) )
								allowedCugIdList.add(permissionedCug);
						}
						
						List<Character> excludedCugIdList = permissionEntry.getExcludedCugIdList(permissionLevel);
						for (Character excludedCugId : excludedCugIdList) {
							if (Collections.binarySearch(allowedCugIdList, excludedCugId) < 0) 
								allowedCugIdList.add(excludedCugId);
						}
						Collections.sort(allowedCugIdList);
						
						fieldIdBitmap.fields.clear();
						runAgain = true;
						break;
					}
					
					this.buildFieldIdBitmapFromFieldIdList(fieldIdBitmap, fieldIdList);
				}
			}
		}
	}

	private int buildFieldIdBitmapFromFieldIdList(FieldIdBitmap fieldIdBitmap, List<Integer> fieldIdList) {
		int highestFieldId = 0;
		for (Integer fieldId : fieldIdList) {
			fieldIdBitmap.fields.set(fieldId);
			if (fieldId > highestFieldId)
				highestFieldId = fieldId;
		}
		return highestFieldId;
	}

	/**
	 * The resolved level is written back into the array for the caller.
	 */
	public FieldIdBitmap getFieldIdBitmap(short[] permissionLevel) {
		// 255 selects the default permission level
		if (PermissionLevel.PERMISSION_LEVEL_DEFAULT == permissionLevel[0])
			permissionLevel[0] = this.defaultPermissionLevel;
		
		assert (permissionLevel[0] < PermissionLevel.PERMISSION_LEVEL_COUNT);
		return this.fieldIdBitmapList.get(permissionLevel[0]);
	}
}
