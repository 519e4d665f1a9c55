/*
 * Event built from an action and a list of AppModel entries; this class passes both to the parent
 * constructor without change and adds no fields.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.business.event.generated.OnAppListEventGenerated;

import java.util.List;

public class OnAppListEvent extends OnAppListEventGenerated {
    public OnAppListEvent(ActionBase actionBase, List<AppModel> appModelList) {
        super(actionBase, appModelList);
    }
}
