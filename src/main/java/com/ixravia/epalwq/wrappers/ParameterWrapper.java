/*
 * Bundles a ReportParametresModel with a zmcCode and a report description string. All three are
 * set only by the constructor and read back through getters. The class has no setters, so the
 * three references it holds cannot be changed afterwards.
 */
package com.ixravia.epalwq.wrappers;

import com.ixravia.epalwq.api.model.ReportParametresModel;

public class ParameterWrapper {

    private ReportParametresModel reportParametresModel;
    private String zmcCode;
    private String reportDescription;

    public ParameterWrapper(ReportParametresModel reportParametresModel, String zmcCode,
            String reportDescription) {
        this.reportParametresModel = reportParametresModel;
        this.zmcCode = zmcCode;
        this.reportDescription = reportDescription;
    }

    public ReportParametresModel getReportParametresModel() {
        return reportParametresModel;
    }

    public String getZmcCode() {
        return zmcCode;
    }

    public String getReportDescription() {
        return reportDescription;
    }
}
