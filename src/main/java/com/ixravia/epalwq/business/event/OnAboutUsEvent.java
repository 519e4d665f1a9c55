/*
 * Event built from an action and an AboutUsModel; both go unchanged to the parent constructor, and
 * this class adds no fields.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.AboutUsModel;
import com.ixravia.epalwq.business.event.generated.OnAboutUsEventGenerated;

public class OnAboutUsEvent extends OnAboutUsEventGenerated {
    public OnAboutUsEvent(ActionBase actionBase, AboutUsModel aboutUs) {
        super(actionBase, aboutUs);
    }
}
