/*
 * A topic title and its numeric id, both read-only here.
 */
package com.evredor.ielts.model;

public class ExamTopicItem {
    private String title;
    private int topicId;

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }
}
