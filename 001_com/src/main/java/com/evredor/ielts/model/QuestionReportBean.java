package com.evredor.ielts.model;

import java.io.Serializable;

public class QuestionReportBean implements Serializable {
    private String title;
    private boolean detail;
    private String blankMsg;

    public String getTitle() {
        return title;
    }

    public boolean getDetail() {
        return detail;
    }

    public String getBlankMsg() {
        return blankMsg;
    }
}
