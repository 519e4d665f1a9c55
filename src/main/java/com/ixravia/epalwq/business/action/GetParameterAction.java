/*
 * Action carrying a ZMC code, report description and parameter, passing all three straight to its
 * parent constructor.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetParameterActionGenerated;

public class GetParameterAction extends GetParameterActionGenerated {
    public GetParameterAction(String zMCCode, String reportDescription, String parameter) {
        super(zMCCode, reportDescription, parameter);
    }
}
