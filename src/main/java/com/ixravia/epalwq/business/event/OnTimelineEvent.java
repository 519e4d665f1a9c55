/*
 * Event built from an action and a list of TimelineModel entries; this class forwards both to the
 * parent constructor and adds no state.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.business.event.generated.OnTimelineEventGenerated;

import java.util.List;

public class OnTimelineEvent extends OnTimelineEventGenerated {

    public OnTimelineEvent(ActionBase actionBase, List<TimelineModel> timeline) {
        super(actionBase, timeline);
    }
}
