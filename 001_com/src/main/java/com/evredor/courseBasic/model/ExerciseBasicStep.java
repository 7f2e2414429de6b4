/*
 * Plain holder of a step's title and content text, both settable and readable, and both null until
 * set.
 */
package com.evredor.courseBasic.model;

public class ExerciseBasicStep {
    private String title;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
