/*
 * One score tip: a title, content, and a voice URL with its duration as a String. It is
 * Serializable so it can travel inside QuestionReportBean.
 */
package com.evredor.ielts.model;

import java.io.Serializable;

public class ScoreTipBean implements Serializable {
    private String voiceUrl;
    private String title;
    private String content;
    private String voiceDuration;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }
}
