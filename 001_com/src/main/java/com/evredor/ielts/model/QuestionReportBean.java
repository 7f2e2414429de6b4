package com.evredor.ielts.model;

public class QuestionReportBean {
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
