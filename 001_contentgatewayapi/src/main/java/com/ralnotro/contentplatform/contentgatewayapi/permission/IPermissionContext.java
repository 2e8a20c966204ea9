/*
 * Contract for a permission context: it yields a FieldIdBitmap for permission levels from either a
 * content provider id or a BinaryString permission, and exposes the user record and permission id
 * list.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import com.ralnotro.contentplatform.contentgatewayapi.common.UserRecord;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BinaryString;

import java.util.List;

public interface IPermissionContext {
	FieldIdBitmap getFieldIdBitmap(short[] permissionLevel, char contentProviderId) throws MiddlewareException;

	FieldIdBitmap getFieldIdBitmap(short[] permissionLevel, BinaryString permission) throws MiddlewareException;

	UserRecord getUserRecord();

	List<Character> getPermissionIdList();
}
