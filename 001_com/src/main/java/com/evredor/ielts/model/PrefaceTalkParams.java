package com.evredor.ielts.model;

public class PrefaceTalkParams {
    private String sessionId;
    private int type;
    private String userId;
    private String voiceUrl;

    public PrefaceTalkParams(String sessionId, int type, String userId, String voiceUrl) {
        this.sessionId = sessionId;
        this.type = type;
        this.userId = userId;
        this.voiceUrl = voiceUrl;
    }
}
