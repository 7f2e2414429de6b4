package com.evredor.course.model;

/**
 * One word option. The word is fixed at construction; submitted and correct stay false until their
 * setters run.
 */
public class WordChoiceItem {
    private boolean submitted;
    private String word;
    private boolean correct;

    public WordChoiceItem(String word) {
        this.word = word;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public String getWord() {
        return word;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
