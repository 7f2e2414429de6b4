/*
 * Response entity for voice generation. It returns the URL of the produced audio and its duration
 * as an int, matching the request sent with GenerationVoiceParams.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class GenerationVoiceBean extends GeneralEntity<GenerationVoiceBean> {


    private int voiceDuration;
    private String voiceUrl;

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
