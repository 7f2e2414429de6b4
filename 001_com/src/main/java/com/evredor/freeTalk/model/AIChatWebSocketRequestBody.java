/*
 * Builds an outgoing command of a cmd string and a nested payload with language code, user id,
 * session id, content and a customized partner id. Of its two data constructors, the five-argument
 * one leaves customizedPartnerId at 0 and the six-argument one sets it. Payload is private, so
 * outside code cannot create one; the constructors are the only way to fill it. The no-argument
 * constructor leaves cmd and payload null.
 */
package com.evredor.freeTalk.model;

public class AIChatWebSocketRequestBody {

    private String cmd;
    private Payload payload;

    public AIChatWebSocketRequestBody() {
    }

    /**
     * Leaves customizedPartnerId at the int default 0, so the payload cannot tell "no partner"
     * apart from a partner id of 0.
     */
    public AIChatWebSocketRequestBody(String cmd, String lanCode, String userId, String sessionId, String content) {
        this.cmd = cmd;
        this.payload = new Payload(lanCode, userId, sessionId, content);
    }

    /**
     * Same order as the five-argument form, with customizedPartnerId appended last and stored
     * without checks.
     */
    public AIChatWebSocketRequestBody(String cmd, String lanCode, String userId, String sessionId, String content, int customizedPartnerId) {
        this.cmd = cmd;
        this.payload = new Payload(lanCode, userId, sessionId, content, customizedPartnerId);
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    private class Payload {

        private String lanCode;
        private String userId;
        private String sessionId;
        private String content;
        /**
         * A primitive int, so it is never null and defaults to 0 in the four-argument Payload
         * constructor.
         */
        private int customizedPartnerId;

        public Payload(String lanCode, String userId, String sessionId, String content) {
            this.lanCode = lanCode;
            this.userId = userId;
            this.sessionId = sessionId;
            this.content = content;
        }

        public Payload(String lanCode, String userId, String sessionId, String content, int customizedPartnerId) {
            this.lanCode = lanCode;
            this.userId = userId;
            this.sessionId = sessionId;
            this.content = content;
            this.customizedPartnerId = customizedPartnerId;
        }

        public String getLanCode() {
            return lanCode;
        }

        public void setLanCode(String lanCode) {
            this.lanCode = lanCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCustomizedPartnerId() {
            return customizedPartnerId;
        }

        public void setCustomizedPartnerId(int customizedPartnerId) {
            this.customizedPartnerId = customizedPartnerId;
        }
    }

}
