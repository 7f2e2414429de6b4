package com.evredor.ielts.model;

public class ScoreTipBean {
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
