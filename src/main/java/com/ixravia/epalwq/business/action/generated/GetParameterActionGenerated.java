/*
 * Abstract action holding three strings, a ZMC code, a report description and a parameter, which
 * the constructor sets through the public setters and which can be read or replaced afterwards.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetParameterActionGenerated extends ActionBase {

    private String zMCCode;
    private String reportDescription;
    private String parameter;

    public GetParameterActionGenerated(String zMCCode, String reportDescription, String parameter){
        super();

        // Values, null included, are stored as given with no checks; a subclass that overrides
        // these setters runs them before its own fields are initialized.
        setZMCCode(zMCCode);
        setReportDescription(reportDescription);
        setParameter(parameter);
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

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
