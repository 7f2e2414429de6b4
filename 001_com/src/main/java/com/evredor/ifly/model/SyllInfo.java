/*
 * Holds one syllable's text and integer score, set through setters with no getters here.
 */
package com.evredor.ifly.model;

public class SyllInfo {
    private String content;
    private int score;

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
