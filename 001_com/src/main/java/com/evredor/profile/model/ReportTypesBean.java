/*
 * Wraps the list of ReportTypeItem under reportTypes; it is null until set.
 */
package com.evredor.profile.model;

import java.util.List;

public class ReportTypesBean {

    private List<ReportTypeItem> reportTypes;

    public List<ReportTypeItem> getReportTypes() {
        return reportTypes;
    }

    public void setReportTypes(List<ReportTypeItem> reportTypes) {
        this.reportTypes = reportTypes;
    }
}
