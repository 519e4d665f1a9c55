/*
 * Action carrying a ZMC code and report description; the constructor hands both to its parent
 * unchanged.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetParameterListActionGenerated;

public class GetParameterListAction extends GetParameterListActionGenerated {
    public GetParameterListAction(String zMCCode, String reportDesc) {
        super(zMCCode, reportDesc);
    }
}
