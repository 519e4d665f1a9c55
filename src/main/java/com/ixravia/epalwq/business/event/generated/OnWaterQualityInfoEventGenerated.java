/*
 * Pairs the request that asked for water-quality info with the model that answers it. Both fields
 * are set once in the constructor and never reassigned, and only subclasses can be built.
 */
package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnWaterQualityInfoEventGenerated {

    private ActionBase action;
    private WaterQualityInfoModel waterQualityInfo;

    public OnWaterQualityInfoEventGenerated(ActionBase action, WaterQualityInfoModel waterQualityInfo) {
        this.action = action;
        this.waterQualityInfo = waterQualityInfo;
    }

    public ActionBase getAction() {
        return action;
    }

    /**
     * Returns the model reference the constructor stored, so any later change to that model shows
     * here too.
     */
    public WaterQualityInfoModel getWaterQualityInfo() {
        return waterQualityInfo;
    }
}
