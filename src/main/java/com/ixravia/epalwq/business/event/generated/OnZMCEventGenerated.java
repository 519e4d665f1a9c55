package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ZMCModel;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnZMCEventGenerated {

    private ActionBase action;
    private ZMCModel zMC;

    public OnZMCEventGenerated(ActionBase action, ZMCModel zMC) {
        this.action = action;
        this.zMC = zMC;
    }

    public ActionBase getAction() {
        return action;
    }

    public ZMCModel getZMC() {
        return zMC;
    }
}
