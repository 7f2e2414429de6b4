/*
 * Carries a session id, a part number, a user id and a voice URL for one preface talk, all set
 * once in the constructor.
 */
package com.evredor.ielts.model;

public class PrefaceTalkParams {
    private String sessionId;
    private int part;
    private String userId;
    private String voiceUrl;

    public PrefaceTalkParams(String sessionId, int part, String userId, String voiceUrl) {
        this.sessionId = sessionId;
        this.part = part;
        this.userId = userId;
        this.voiceUrl = voiceUrl;
    }
}
