/*
 * One synonym: its text, word type and translation, all read-only.
 */
package com.evredor.dictionary.model;

public class DictSynonymsBean {
    private String wordType;
    private String content;
    private String translation;

    public String getWordType() {
        return wordType;
    }

    public String getContent() {
        return content;
    }

    public String getTranslation() {
        return translation;
    }
}
