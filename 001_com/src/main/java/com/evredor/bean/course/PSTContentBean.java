/*
 * Read-only triple of lesson, word and sentence strings, with no setters or constructor arguments.
 */
package com.evredor.bean.course;

public class PSTContentBean {
    private String lesson;
    private String word;
    private String sentence;

    public String getLesson() {
        return lesson;
    }

    public String getWord() {
        return word;
    }

    public String getSentence() {
        return sentence;
    }
}
