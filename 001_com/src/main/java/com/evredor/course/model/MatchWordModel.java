/*
 * A sentence and its translation, both read-only and filled from outside.
 */
package com.evredor.course.model;

public class MatchWordModel {
    private String sentence;
    private String translation;

    public String getSentence() {
        return sentence;
    }

    public String getTranslation() {
        return translation;
    }
}
