package com.evredor.ifly.model;

public class SyllInfo {
    private int score;
    private Object content;

    public void setScore(int score) {
        this.score = score;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
