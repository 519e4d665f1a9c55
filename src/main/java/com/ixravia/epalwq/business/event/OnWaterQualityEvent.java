/*
 * Event built from an action and one WaterQualityModel; both are passed unchanged to the parent
 * constructor, and this class declares no fields.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.business.event.generated.OnWaterQualityEventGenerated;

public class OnWaterQualityEvent extends OnWaterQualityEventGenerated {
    public OnWaterQualityEvent(ActionBase actionBase, WaterQualityModel waterQuality) {
        super(actionBase, waterQuality);
    }
}
