/*
 * Pairs the request that asked for parameters with the list that answers it. Both fields are set
 * once in the constructor and have no setters, and the class is abstract, so only subclasses are
 * built.
 */
package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ReportParametresModel;

import java.util.List;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnParameterListEventGenerated {

    private ActionBase action;
    private List<ReportParametresModel> parameterList;

    public OnParameterListEventGenerated(ActionBase action, List<ReportParametresModel> parameterList) {
        this.action = action;
        this.parameterList = parameterList;
    }

    public ActionBase getAction() {
        return action;
    }

    /**
     * Returns the same list object the constructor got, with no copy, so changes to that list show
     * on both sides.
     */
    public List<ReportParametresModel> getParameterList() {
        return parameterList;
    }
}
