/*
 * Carries a voice URL and its language code as the body of a translation request. Both are set in
 * the constructor.
 */
package com.evredor.freeTalk.model;

public class TranslateVoiceRequestBody {

    private String voiceUrl;
    private String lanCode;

    /**
     * The arguments come in the order lanCode, voiceUrl, the reverse of the field order, so
     * swapping two string arguments compiles but stores the URL as the language code.
     */
    public TranslateVoiceRequestBody(String lanCode, String voiceUrl) {
        this.voiceUrl = voiceUrl;
        this.lanCode = lanCode;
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
