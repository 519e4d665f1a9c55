/*
 * Abstract action holding one ZMC code, assigned through its setter in the constructor and mutable
 * afterwards.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetZMCActionGenerated extends ActionBase {

    private String zMCCode;

    public GetZMCActionGenerated(String zMCCode) {
        super();

        // The code is stored without validation, null included.
        setZMCCode(zMCCode);
    }

    public String getZMCCode() {
        return zMCCode;
    }

    public void setZMCCode(String zMCCode) {
        this.zMCCode = zMCCode;
    }
}
