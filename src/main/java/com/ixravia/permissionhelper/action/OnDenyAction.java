package com.ixravia.permissionhelper.action;

/**
 * Executed when the permissions are denied.
 */
public abstract class OnDenyAction {
    /**
     * Lifecycle that is executed when the user denied one or more permissions.
     * @param requestCode Returns the request Code.
     * @param isPermanentlyDenied True, If any of the permissions is permanently denied.
     *                            False, otherwise.
     */
    public abstract void call(int requestCode, boolean isPermanentlyDenied);
}
