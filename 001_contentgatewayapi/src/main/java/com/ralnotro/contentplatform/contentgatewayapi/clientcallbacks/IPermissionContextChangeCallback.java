package com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks;

/**
 * Interface defining permission context change callbacks.
 */
public interface IPermissionContextChangeCallback {
    /**
     * Called when the PermissionContext associated with userId has been updated.
     *
     * @param userId identifies the user with updated permissions.
     */
    void onPermissionContextUpdate(java.lang.String userId);


    /**
     * Called when the PermissionContext associated with userId has been deleted.
     *
     * @param userId identifies the user whose permissions were deleted.
     */
    void onPermissionContextDelete(java.lang.String userId);
}
