/*
 * Holds a list of ReportItem and a nested ReportListBean in data, so the list may sit at this
 * level or one level down.
 */
package com.evredor.ielts.model;

import java.util.List;

public class ReportListBean {
    private boolean success;
    private ReportListBean data;
    private List<ReportItem> list;

    public boolean isSuccess() {
        return success;
    }

    public ReportListBean getData() {
        return data;
    }

    public List<ReportItem> getList() {
        return list;
    }
}
