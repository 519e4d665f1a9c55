/*
 * Abstract action holding a ZMC code and a report description, both set through the public setters
 * in the constructor and changeable later.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetParameterListActionGenerated extends ActionBase {

    private String zMCCode;
    private String reportDescription;

    public GetParameterListActionGenerated(String zMCCode, String reportDescription) {
        super();

        // There is no validation: null or empty strings are stored as passed, and the setters may
        // replace them after construction.
        setZMCCode(zMCCode);
        setReportDescription(reportDescription);
    }

    public String getZMCCode() {
        return zMCCode;
    }

    public void setZMCCode(String zMCCode) {
        this.zMCCode = zMCCode;
    }

    public String getReportDescription() {
        return reportDescription;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }
}
