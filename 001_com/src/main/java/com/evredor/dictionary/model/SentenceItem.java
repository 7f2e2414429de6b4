/*
 * A sentence in a list, with its text, sound and source course code, plus a nested DictionaryItem;
 * all fields are read-only.
 */
package com.evredor.dictionary.model;

public class SentenceItem {
    private DictionaryItem dictionaryItem;
    private String content;
    private String fromCourseCode;
    private String sound;

    public DictionaryItem getDictionaryItem() {
        return dictionaryItem;
    }

    public String getContent() {
        return content;
    }

    public String getFromCourseCode() {
        return fromCourseCode;
    }

    public String getSound() {
        return sound;
    }
}
