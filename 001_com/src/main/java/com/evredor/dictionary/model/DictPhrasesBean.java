/*
 * A phrase and its translation, read by Gson from the "phrase" and "phraseTr" keys, with plain
 * getters and setters.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 短语Bean
 */
public class DictPhrasesBean {
    private String phrase;

    @SerializedName("phraseTr")
    private String phraseTranslation;

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getPhraseTranslation() {
        return phraseTranslation;
    }

    public void setPhraseTranslation(String phraseTranslation) {
        this.phraseTranslation = phraseTranslation;
    }
}
