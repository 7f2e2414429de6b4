package com.evredor.ielts.model;

import java.util.List;

/** A topic's practice questions at one level, in the order they are put. */
public class PracticeQuestionsBean {
    private boolean success;
    /**
     * A null or empty data leaves the chat empty and hides the record bar.
     */
    private List<PartQuestionBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<PartQuestionBean> getData() {
        return data;
    }
}
