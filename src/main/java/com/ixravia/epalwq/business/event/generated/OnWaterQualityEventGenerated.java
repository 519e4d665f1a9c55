package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.WaterQualityModel;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnWaterQualityEventGenerated {

    private ActionBase action;
    private WaterQualityModel waterQuality;

    public OnWaterQualityEventGenerated(ActionBase action, WaterQualityModel waterQuality) {
        this.action = action;
        this.waterQuality = waterQuality;
    }

    public ActionBase getAction() {
        return action;
    }

    public WaterQualityModel getWaterQuality() {
        return waterQuality;
    }
}
