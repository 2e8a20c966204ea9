package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.UserRecord;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfo;
import com.ralnotro.contentplatform.contentgatewayapi.permission.FieldIdBitmap;
import com.ralnotro.contentplatform.contentgatewayapi.permission.IPermissionContext;
import com.ralnotro.contentplatform.contentgatewayapi.permission.PermissionEntry;
import com.ralnotro.contentplatform.contentgatewayapi.permission.PermissionExpression;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BinaryString;
import com.ralnotro.middleware.fieldtypes.UInt;

import java.util.ArrayList;
import java.util.List;

/**
 * PermissionContext represents permissions for a single user.  It provides the ability
 * generate the fieldId set for a provided permissionId expression
 */
public class PermissionContext implements IPermissionContext {

	/**
	 * Set by setUserInfo. getFieldIdBitmap, populatePermissionInfo, getUserRecord and
	 * getSymbolSubscriptionQuota dereference it, so it must be set before they are called.
	 */
	private UserInfo userInfo;
	/**
	 * Snapshot shared with PermissioningCache. It is replaced as a whole through
	 * setPermissionEntryList, its index is the permission id, and entries may be null.
	 */
	private List<PermissionEntry> permissionEntryList; 
	/**
	 * Filled from permissionEntryList on the first getPermissionIdList call that finds it empty, and
	 * replaced by an empty list whenever the entry list is replaced.
	 */
	private List<Character> permissionIdList = new ArrayList<Character>();
	/**
	 * Rebuilt whenever the entry list is replaced. One instance serves every call, so its state is
	 * reset before each use.
	 */
	private PermissionExpression permissionExpression;
	
	
	/**
	 * Generates the fieldId set from the permissions for this user, 
	 * the specified permissionId, and the specified levels.
	 * @param permissionLevel array of permission levels
	 * @param permissionId the permissionId to generate the field id set
	 * @return FieldIdBitmap representing the permitted field ids
	 * @throws MiddlewareException if the permission id expression is malformed 
	 */
	@Override
	public synchronized FieldIdBitmap getFieldIdBitmap(short[] permissionLevel, char permissionId) throws MiddlewareException {
		// Reset before initialize so nothing from the previous expression carries into this one.
		permissionExpression.reset();
		permissionExpression.initialize(permissionId);
		return permissionExpression.getFieldIdBitmap(userInfo.userPermissionInfo, permissionLevel);
	}

	/**
	 * Generates a fieldId bitmap based on a permissionId expression.
	 * @param permissionLevel array of permission level indexes; set to null to use level 0
	 * @param expression permissionId expression
	 * @return fieldId bitmap
	 * @throws MiddlewareException if the expression is malformed
	 */
	@Override
	public synchronized FieldIdBitmap getFieldIdBitmap(short[] permissionLevel, BinaryString expression) throws MiddlewareException {
		permissionExpression.reset();
		permissionExpression.initialize(expression.getData(), expression.getSize(), 0, 0);
		return permissionExpression.getFieldIdBitmap(userInfo.userPermissionInfo, permissionLevel);
	}

	/**
	 * Gets a read only view of the user record.
	 * @return user record
	 */
	@Override
	public synchronized UserRecord getUserRecord() {
		return userInfo;
	}
	
	/**
	 * Gets the set of valid permission ids for the user.
	 * @return permission id list
	 */
	@Override
	public synchronized List<Character> getPermissionIdList() {
		// A null entry list leaves this empty, so the next call tries again. Null slots are
		// skipped. The internal list itself is returned, not a copy.
		if(permissionIdList.size() == 0 && permissionEntryList != null) {
			for(PermissionEntry permissionEntry: permissionEntryList) {				
				if(permissionEntry != null) //DESIGN-QUESTION: can permission map sparsely?
					permissionIdList.add(permissionEntry.getPermissionId());
			}
		}
		return permissionIdList;
	}
		
	/**
	 * Populates the provided permission info object with this context's permission information
	 * @param permissionInfo object to populate
	 */
	synchronized void populatePermissionInfo(PermissionInfo permissionInfo) {
		// Combines the user's permission info with the current entry list snapshot.
		userInfo.userPermissionInfo.populatePermissionInfo(permissionEntryList, permissionInfo);
	}
	
	/**
	 * Set the permission entry list.  This array maps permission id to a permission entry diff
	 * @param permissionEntryList
	 */
	synchronized void setPermissionEntryList(List<PermissionEntry> permissionEntryList) {		
		this.permissionEntryList = permissionEntryList;
		this.permissionIdList = new ArrayList<Character>();
		// The expression is recreated over the new list so later bitmaps use the new entries.
		this.permissionExpression = new PermissionExpression(this.permissionEntryList);
	}
	
	/**
	 * Sets the user info
	 * @param userInfo
	 */
	synchronized void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;		
	}
	
	/**
	 * Gets this user's symbol subscription quota
	 * @return quota
	 */
	synchronized UInt getSymbolSubscriptionQuota() {
		return userInfo.symbolSubscriptionQuota;
	}
}
