/*
 * Builds an outgoing command made of a cmd string and a nested payload with language code, course
 * level, user id, session id and content. The six-argument constructor fills both at once. Payload
 * is a private inner class, so code outside this class cannot name it or construct one; a payload
 * with data can therefore only come from that constructor. The no-argument constructor leaves cmd
 * and payload null.
 */
package com.evredor.freeTalk.model;

public class AIChatWebSocketGeneralParams {

    private String cmd;
    private Payload payload;

    public AIChatWebSocketGeneralParams() {
    }

    /**
     * Passes lanCode, courseLevel, userId, sessionId and content in that order straight to
     * Payload; no value is checked, so nulls are stored as given.
     */
    public AIChatWebSocketGeneralParams(String cmd, String lanCode, String courseLevel, String userId, String sessionId, String content) {
        this.cmd = cmd;
        this.payload = new Payload(lanCode, courseLevel, userId, sessionId, content);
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

    /**
     * Fields are public and also have get/set pairs. Because the class is private, both are
     * reachable only from inside AIChatWebSocketGeneralParams.
     */
    private class Payload {

        public String lanCode;
        public String courseLevel;
        public String userId;
        public String sessionId;
        public String content;

        public Payload(String lanCode, String courseLevel, String userId, String sessionId, String content) {
            this.lanCode = lanCode;
            this.courseLevel = courseLevel;
            this.userId = userId;
            this.sessionId = sessionId;
            this.content = content;
        }

        public String getLanCode() {
            return lanCode;
        }

        public void setLanCode(String lanCode) {
            this.lanCode = lanCode;
        }

        public String getCourseLevel() {
            return courseLevel;
        }

        public void setCourseLevel(String courseLevel) {
            this.courseLevel = courseLevel;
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
    }

}
