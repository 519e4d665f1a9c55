package com.ixravia.permissionhelper.action;

/**
 * Executed when the permissions are granted.
 */
public abstract class OnGrantAction {
    /**
     * Lifecycle that is executed when the user gave all permissions.
     * @param requestCode Returns the request Code.
     */
    public abstract void call(int requestCode);
}
