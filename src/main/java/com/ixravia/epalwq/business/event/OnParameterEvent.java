/*
 * Event built from an action and a single ReportParametresModel; both are handed unchanged to the
 * parent constructor, and this class declares no state of its own.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.business.event.generated.OnParameterEventGenerated;

public class OnParameterEvent extends OnParameterEventGenerated {
    public OnParameterEvent(ActionBase actionBase, ReportParametresModel reportParametres) {
        super(actionBase, reportParametres);
    }
}
