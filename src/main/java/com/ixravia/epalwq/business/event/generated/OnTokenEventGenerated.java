package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;

/**
 * Carries the action being answered and whether a token was obtained.
 */
public abstract class OnTokenEventGenerated {

    private ActionBase action;
    private boolean success;

    public OnTokenEventGenerated(ActionBase action, boolean success) {
        this.action = action;
        this.success = success;
    }

    public ActionBase getAction() {
        return action;
    }

    public boolean isSuccess() {
        return success;
    }
}
