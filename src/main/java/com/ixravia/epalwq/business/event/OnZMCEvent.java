/*
 * Event built from an action and one ZMCModel, both forwarded unchanged to the parent constructor.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ZMCModel;
import com.ixravia.epalwq.business.event.generated.OnZMCEventGenerated;

public class OnZMCEvent extends OnZMCEventGenerated {
    public OnZMCEvent(ActionBase actionBase, ZMCModel model){
        super(actionBase, model);
    }
}
