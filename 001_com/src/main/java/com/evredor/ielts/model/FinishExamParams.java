/*
 * Pairs a session id with a user id, both set once in the constructor.
 */
package com.evredor.ielts.model;

public class FinishExamParams {
    private String sessionId;
    private String userId;

    public FinishExamParams(String sessionId, String userId) {
        this.sessionId = sessionId;
        this.userId = userId;
    }
}
