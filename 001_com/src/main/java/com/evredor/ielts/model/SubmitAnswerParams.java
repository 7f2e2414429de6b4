/*
 * Carries a path, the current question id, the session id and the user id for one answer, all set
 * once in the constructor.
 */
package com.evredor.ielts.model;

public class SubmitAnswerParams {
    private String path;
    private int curQuestionId;
    private String sessionId;
    private String userId;

    public SubmitAnswerParams(String path, int curQuestionId, String sessionId, String userId) {
        this.path = path;
        this.curQuestionId = curQuestionId;
        this.sessionId = sessionId;
        this.userId = userId;
    }
}
