/*
 * Event built from an action and a list of ZMCModel entries; both go to the parent constructor
 * without change, and this class adds no fields.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ZMCModel;
import com.ixravia.epalwq.business.event.generated.OnZMCListEventGenerated;

import java.util.List;

public class OnZMCListEvent extends OnZMCListEventGenerated {

    public OnZMCListEvent(ActionBase actionBase, List<ZMCModel> zmcModelList) {
        super(actionBase, zmcModelList);
    }
}
