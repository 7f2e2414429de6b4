package com.evredor.course.model;

/** One pair of an intertranslation form's radar: a word or sentence and its translation, read back as MatchWordModel. */
public class WordTranslationPair {
    /**
     * With no accessors here, only reflection or serialization reaches these two fields.
     */
    private String sentence;
    private String translation;
}
