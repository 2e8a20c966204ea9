package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Default implementation of all permission context change callback methods of the IPermissionContextChangeCallback interface.
 * This class is provided as a convenience so that subclasses only need to override the methods they are interested in.
 */
public class PermissionContextChangeCallbackAdapter implements IPermissionContextChangeCallback {
    /**
     * Provides the onPermissionContextUpdate callback implementation.
     *
     * @param userId identifies the user with updated permissions.
     */
    @Override
    public void onPermissionContextUpdate(java.lang.String userId) {
    }


    /**
     * Provides the onPermissionContextDelete callback implementation.
     *
     * @param userId identifies the user whose permissions were deleted.
     */
    @Override
    public void onPermissionContextDelete(java.lang.String userId) {
    }
}
