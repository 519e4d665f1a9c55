package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.AppModel;

import java.util.List;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnAppListEventGenerated {

    private ActionBase action;
    private List<AppModel> appList;

    public OnAppListEventGenerated(ActionBase action, List<AppModel> appList) {
        this.action = action;
        this.appList = appList;
    }

    public ActionBase getAction() {
        return action;
    }

    public List<AppModel> getAppList() {
        return appList;
    }
}
