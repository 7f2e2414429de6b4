/*
 * A greeting's translated text and voice URL; it is Serializable so it can travel inside
 * ExaminerInfo.
 */
package com.evredor.ielts.model;

import java.io.Serializable;

public class GreetInfo implements Serializable {
    private String translated;
    private String voiceUrl;

    public String getTranslated() {
        return translated;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
