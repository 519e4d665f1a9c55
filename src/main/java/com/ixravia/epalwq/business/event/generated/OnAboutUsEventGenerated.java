package com.ixravia.epalwq.business.event.generated;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.api.model.AboutUsModel;

/**
 * Carries the action being answered and its result, passed as given (null included).
 */
public abstract class OnAboutUsEventGenerated {

    private ActionBase action;
    private AboutUsModel aboutUs;

    public OnAboutUsEventGenerated(ActionBase action, AboutUsModel aboutUs) {
        this.action = action;
        this.aboutUs = aboutUs;
    }

    public ActionBase getAction() {
        return action;
    }

    public AboutUsModel getAboutUs() {
        return aboutUs;
    }
}
