/*
 * Holds one scored word: its text, integer score, integer state and list of SyllInfo syllables;
 * all are set through setters, but only the score has a getter.
 */
package com.evredor.ifly.model;

import java.util.List;

public class WordInfo {
    private int score;
    private String word;
    private int state;
    private List<SyllInfo> syllInfos;

    public int getScore() {
        return score;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSyllInfos(List<SyllInfo> syllInfos) {
        this.syllInfos = syllInfos;
    }
}
