package com.ixravia.appbase.eventbus.event;

import com.ixravia.appbase.base.ActionBase;

/**
 * Posted when an action failed; carries the action, an error code and a message.
 */
public class OnErrorEvent {
    private final ActionBase action;
    private final int errorCode;
    private final String errorMessage;

    public OnErrorEvent(ActionBase action, int errorCode, String errorMessage) {
        this.action = action;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ActionBase getAction() {
        return action;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
