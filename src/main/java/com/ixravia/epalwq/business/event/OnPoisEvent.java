/*
 * Event built from an action and a list of POIModel entries; both go to the parent constructor
 * without change here.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.business.event.generated.OnPoisEventGenerated;

import java.util.List;

public class OnPoisEvent extends OnPoisEventGenerated {
    public OnPoisEvent(ActionBase actionBase, List<POIModel> listPois) {
        super(actionBase, listPois);
    }
}
