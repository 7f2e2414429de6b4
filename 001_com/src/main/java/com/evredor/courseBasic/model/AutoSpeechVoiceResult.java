/*
 * Extends GeneralEntity typed with itself and adds a single voice URL string with a plain getter
 * and setter.
 */
package com.evredor.courseBasic.model;

import com.evredor.bean.GeneralEntity;

public class AutoSpeechVoiceResult extends GeneralEntity<AutoSpeechVoiceResult> {

    private String voiceUrl;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
