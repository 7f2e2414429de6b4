/*
 * Carries the language code and the uploaded audio URL; IatManager serializes it with Gson as the
 * body of the server speech recognition request.
 */
package com.evredor.ifly.model;

/**
 * 语音识别
 */
public class SpeechRecognitionParams {

    private String lanCode;
    private String voiceUrl;

    public SpeechRecognitionParams() {
    }

    public SpeechRecognitionParams(String lanCode, String voiceUrl) {
        this.lanCode = lanCode;
        this.voiceUrl = voiceUrl;
    }

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
