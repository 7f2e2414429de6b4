/*
 * Response shape for speech recognition: a success flag, text content, and a nested bean of the
 * same type in data, all read through getters.
 */
package com.evredor.ifly.model;

public class SpeechRecognitionBean {
    private SpeechRecognitionBean data;
    private String content;
    private boolean success;

    public SpeechRecognitionBean getData() {
        return data;
    }

    public String getContent() {
        return content;
    }

    public boolean isSuccess() {
        return success;
    }
}
