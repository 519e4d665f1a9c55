/*
 * Event built from an action and a list of WaterQualityModel entries; this class passes the action
 * and the list reference to the parent constructor unchanged and declares no fields.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.business.event.generated.OnWaterQualityListEventGenerated;

import java.util.List;

public class OnWaterQualityListEvent extends OnWaterQualityListEventGenerated {
    public OnWaterQualityListEvent(ActionBase actionBase, List<WaterQualityModel> waterQualityList) {
        super(actionBase, waterQualityList);
    }
}
