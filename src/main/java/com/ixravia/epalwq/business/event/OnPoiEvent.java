/*
 * Event built from an action and one POIModel, both forwarded unchanged to the parent constructor.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.business.event.generated.OnPoiEventGenerated;

public class OnPoiEvent extends OnPoiEventGenerated {
    public OnPoiEvent(ActionBase actionBase, POIModel poi) {
        super(actionBase, poi);
    }
}
