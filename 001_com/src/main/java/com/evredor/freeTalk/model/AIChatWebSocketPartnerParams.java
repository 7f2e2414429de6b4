/*
 * Carries six values for one socket request, all set once by the constructor; the class offers no
 * method to change them or read them back.
 */
package com.evredor.freeTalk.model;

public class AIChatWebSocketPartnerParams {
    private String operation;
    private String lastLanCode;
    private String userId;
    private String sessionId;
    private String data;
    private int extendId;

    public AIChatWebSocketPartnerParams(String operation, String lastLanCode, String userId, String sessionId, String data, int extendId) {
        this.operation = operation;
        this.lastLanCode = lastLanCode;
        this.userId = userId;
        this.sessionId = sessionId;
        this.data = data;
        this.extendId = extendId;
    }
}
