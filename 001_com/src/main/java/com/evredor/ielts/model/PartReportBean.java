/*
 * A titled report part holding per-question reports in the order of its list.
 */
package com.evredor.ielts.model;

import java.util.List;

public class PartReportBean {
    private String title;
    private List<QuestionReportBean> question;

    public String getTitle() {
        return title;
    }

    public List<QuestionReportBean> getQuestion() {
        return question;
    }
}
