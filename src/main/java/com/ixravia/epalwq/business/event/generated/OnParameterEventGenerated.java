package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ReportParametresModel;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnParameterEventGenerated {

    private ActionBase action;
    private ReportParametresModel parameterData;

    public OnParameterEventGenerated(ActionBase action, ReportParametresModel parameterData) {
        this.action = action;
        this.parameterData = parameterData;
    }

    public ActionBase getAction() {
        return action;
    }

    public ReportParametresModel getParameterData() {
        return parameterData;
    }
}
