/*
 * Pairs the request that asked for water-quality records with the list that answers it. The
 * constructor stores both references, there are no setters, and the abstract class is built only
 * through subclasses.
 */
package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.WaterQualityModel;

import java.util.List;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnWaterQualityListEventGenerated {

    private ActionBase action;
    private List<WaterQualityModel> waterQualityList;

    public OnWaterQualityListEventGenerated(ActionBase action, List<WaterQualityModel> waterQualityList) {
        this.action = action;
        this.waterQualityList = waterQualityList;
    }

    public ActionBase getAction() {
        return action;
    }

    /**
     * Hands back the caller's own list, not a copy, so edits made through this getter change the
     * original.
     */
    public List<WaterQualityModel> getWaterQualityList() {
        return waterQualityList;
    }
}
