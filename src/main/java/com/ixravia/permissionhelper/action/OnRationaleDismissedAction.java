package com.ixravia.permissionhelper.action;

/**
 * Executed when the rationale was dismissed.
 */
public abstract class OnRationaleDismissedAction {
    /**
     * Lifecycle that is executed when the user dismissed the rationale.
     */
    public abstract void call();
}
