package com.evredor.ifly.model;

public class SyllInfo {
    private int score;
    private String content;

    public void setScore(int score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
