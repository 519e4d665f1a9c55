/*
 * Action carrying one ZMC code, which is forwarded unchanged to its parent constructor.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetWaterQualityActionGenerated;

public class GetWaterQualityAction extends GetWaterQualityActionGenerated {
    public GetWaterQualityAction(String zMCCode) {
        super(zMCCode);
    }
}
