package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ZMCModel;

import java.util.List;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnZMCListEventGenerated {

    private ActionBase action;
    private List<ZMCModel> zMCList;

    public OnZMCListEventGenerated(ActionBase action, List<ZMCModel> zMCList) {
        this.action = action;
        this.zMCList = zMCList;
    }

    public ActionBase getAction() {
        return action;
    }

    public List<ZMCModel> getZMCList() {
        return zMCList;
    }
}
