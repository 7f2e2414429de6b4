package com.evredor.ielts.model;

public class QuestionTipBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
