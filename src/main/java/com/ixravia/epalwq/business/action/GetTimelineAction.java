/*
 * Action type with an empty body; its behaviour is all inherited from the parent.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetTimelineActionGenerated;

public class GetTimelineAction extends GetTimelineActionGenerated {
}
