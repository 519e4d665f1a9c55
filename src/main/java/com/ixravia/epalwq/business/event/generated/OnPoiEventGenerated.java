package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.POIModel;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnPoiEventGenerated {

    private ActionBase action;
    private POIModel poi;

    public OnPoiEventGenerated(ActionBase action, POIModel poi) {
        this.action = action;
        this.poi = poi;
    }

    public ActionBase getAction() {
        return action;
    }

    public POIModel getPOI() {
        return poi;
    }
}
