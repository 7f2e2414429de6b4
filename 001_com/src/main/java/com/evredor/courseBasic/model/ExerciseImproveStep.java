/*
 * Holder of a step's title, content, translation and int type, with getters only; the strings
 * default to null and the type to 0.
 */
package com.evredor.courseBasic.model;

public class ExerciseImproveStep {
    private String title;
    private String contentTranslate;
    private String content;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
