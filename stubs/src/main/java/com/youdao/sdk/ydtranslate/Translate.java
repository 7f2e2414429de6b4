// Stand-in for Youdao's Translate: one translation result.
package com.youdao.sdk.ydtranslate;

import java.util.List;

public class Translate {
    private final List<String> translations;
    private final String speakUrl;
    private final String resultSpeakUrl;

    public Translate(List<String> translations, String speakUrl, String resultSpeakUrl) {
        this.translations = translations;
        this.speakUrl = speakUrl;
        this.resultSpeakUrl = resultSpeakUrl;
    }

    public List<String> getTranslations() {
        return translations;
    }

    public String getSpeakUrl() {
        return speakUrl;
    }

    public String getResultSpeakUrl() {
        return resultSpeakUrl;
    }
}
