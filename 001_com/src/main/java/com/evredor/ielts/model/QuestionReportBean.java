/*
 * One question's report: a title, its list of score tips and a blankMsg string. It is
 * Serializable, and its ScoreTipBean entries are too.
 */
package com.evredor.ielts.model;

import java.io.Serializable;
import java.util.List;

public class QuestionReportBean implements Serializable {
    private String title;
    private List<ScoreTipBean> detail;
    private String blankMsg;

    public String getTitle() {
        return title;
    }

    public List<ScoreTipBean> getDetail() {
        return detail;
    }

    public String getBlankMsg() {
        return blankMsg;
    }
}
