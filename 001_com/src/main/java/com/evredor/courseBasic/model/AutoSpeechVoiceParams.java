/*
 * Holds the text to speak and a gender code, set only in the constructor, with no getters.
 */
package com.evredor.courseBasic.model;

public class AutoSpeechVoiceParams {
    private String content;
    private int gender;

    public AutoSpeechVoiceParams(String content, int gender) {
        this.content = content;
        this.gender = gender;
    }
}
