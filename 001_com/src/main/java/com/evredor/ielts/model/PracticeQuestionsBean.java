package com.evredor.ielts.model;

public class PracticeQuestionsBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
