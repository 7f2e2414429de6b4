/*
 * A plain request object pairing an examiner id with a user id. It does not extend GeneralEntity.
 * The no-argument constructor leaves the id at 0 and the user id null.
 */
package com.evredor.ielts.model;

public class SelectExaminerParams {

    private int examinerId;
    private String userId;

    public SelectExaminerParams() {
        super();
    }

    public SelectExaminerParams(int examinerId, String userId) {
        super();
        this.examinerId = examinerId;
        this.userId = userId;
    }

    public int getExaminerId() {
        return examinerId;
    }

    public void setExaminerId(int examinerId) {
        this.examinerId = examinerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
