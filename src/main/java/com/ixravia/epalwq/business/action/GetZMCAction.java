/*
 * Action holding a single ZMC code, which is passed to the parent constructor.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetZMCActionGenerated;

public class GetZMCAction extends GetZMCActionGenerated {
    public GetZMCAction(String zMCCode){
        super(zMCCode);
    }
}
