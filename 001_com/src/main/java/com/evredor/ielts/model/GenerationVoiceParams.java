/*
 * Request parameters for voice generation: the text content, an examiner ID and a sound rate
 * string.
 */
package com.evredor.ielts.model;

public class GenerationVoiceParams {

    private String content;
    private int examinerId;
    /**
     * soundRate is a String here, just as in ExamStartParams, so both requests carry the same kind
     * of value.
     */
    private String soundRate;

    public GenerationVoiceParams() {
    }

    public GenerationVoiceParams(String content, int examinerId, String soundRate) {
        this.content = content;
        this.examinerId = examinerId;
        this.soundRate = soundRate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getExaminerId() {
        return examinerId;
    }

    public void setExaminerId(int examinerId) {
        this.examinerId = examinerId;
    }

    public String getSoundRate() {
        return soundRate;
    }

    public void setSoundRate(String soundRate) {
        this.soundRate = soundRate;
    }
}
