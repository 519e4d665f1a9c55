package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.POIModel;

import java.util.List;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnPoisEventGenerated {

    private ActionBase action;
    private List<POIModel> poiList;

    public OnPoisEventGenerated(ActionBase action, List<POIModel> poiList) {
        this.action = action;
        this.poiList = poiList;
    }

    public ActionBase getAction() {
        return action;
    }

    public List<POIModel> getPOIList() {
        return poiList;
    }
}
