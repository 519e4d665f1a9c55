/*
 * Event built from an action and a WaterQualityInfoModel; this class hands both to the parent
 * constructor without change and adds no state of its own.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;
import com.ixravia.epalwq.business.event.generated.OnWaterQualityInfoEventGenerated;

public class OnWaterQualityInfoEvent extends OnWaterQualityInfoEventGenerated {
    public OnWaterQualityInfoEvent(ActionBase actionBase, WaterQualityInfoModel waterQualityInfo) {
        super(actionBase, waterQualityInfo);
    }
}
