/*
 * Event built from an action and a list of ReportParametresModel entries; this class passes the
 * action and the list reference to the parent constructor without change and declares no fields.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.business.event.generated.OnParameterListEventGenerated;

import java.util.List;

public class OnParameterListEvent extends OnParameterListEventGenerated {
    public OnParameterListEvent(ActionBase actionBase, List<ReportParametresModel> reportParametres) {
        super(actionBase, reportParametres);
    }
}
