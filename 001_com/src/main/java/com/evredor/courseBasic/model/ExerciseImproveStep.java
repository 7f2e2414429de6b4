package com.evredor.courseBasic.model;

public class ExerciseImproveStep {
    private String title;
    private String contentTranslate;
    private String content;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
