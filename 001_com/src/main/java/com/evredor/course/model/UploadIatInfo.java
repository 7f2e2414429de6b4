/*
 * Collects a sentence, an int score and two word lists, and exposes only setters for them.
 */
package com.evredor.course.model;

import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadIatInfo {

    private String sentence;

    private int score;

    private List<String> srcWords = new ArrayList<>();

    private List<String> iatWords = new ArrayList<>();

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    /**
     * Appends rather than replaces and ignores any list that CommonUtils.isListValid rejects, so
     * repeated calls add up; setIatWords works the same way.
     */
    public void setSrcWords(List<String> srcWords) {
        if (CommonUtils.isListValid(srcWords)) {
            this.srcWords.addAll(srcWords);
        }
    }

    public void setIatWords(List<String> iatWords) {
        if (CommonUtils.isListValid(iatWords)) {
            this.iatWords.addAll(iatWords);
        }
    }

    public void setScore(int score) {
        this.score = score;
    }


}
