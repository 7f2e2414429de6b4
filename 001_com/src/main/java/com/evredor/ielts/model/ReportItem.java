/*
 * One report entry: session id, examiner avatar URL, time and score text, and a flag for whether a
 * report exists. reportScore is a String, so no numeric check happens here.
 */
package com.evredor.ielts.model;

public class ReportItem {
    private boolean report;
    private String sessionId;
    private String examinerAvatarUrl;
    private String reportTime;
    private String reportScore;

    public boolean hasReport() {
        return report;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExaminerAvatarUrl() {
        return examinerAvatarUrl;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportScore() {
        return reportScore;
    }
}
