/*
 * One meaning of a word; SplitWordTranslateAdapter shows wordType and translation in each row.
 */
package com.evredor.dictionary.model;

public class TranslationItem {
    private String wordType;
    private String translation;

    public String getWordType() {
        return wordType;
    }

    public String getTranslation() {
        return translation;
    }
}
