/*
 * Event built from an action and a boolean success flag, both forwarded to the parent constructor.
 */
package com.ixravia.epalwq.business.event;

import com.ixravia.appbase.base.ActionBase;
import com.ixravia.epalwq.business.event.generated.OnTokenEventGenerated;

public class OnTokenEvent extends OnTokenEventGenerated {
    public OnTokenEvent(ActionBase actionBase, boolean success) {
        super(actionBase, success);
    }
}
