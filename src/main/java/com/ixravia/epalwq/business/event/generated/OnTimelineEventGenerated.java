package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.TimelineModel;

import java.util.List;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnTimelineEventGenerated {

    private ActionBase action;
    private List<TimelineModel> timelineList;

    public OnTimelineEventGenerated(ActionBase action, List<TimelineModel> timelineList) {
        this.action = action;
        this.timelineList = timelineList;
    }

    public ActionBase getAction() {
        return action;
    }

    public List<TimelineModel> getTimelineList() {
        return timelineList;
    }
}
