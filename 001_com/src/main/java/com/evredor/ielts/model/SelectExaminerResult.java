/*
 * The response counterpart of SelectExaminerParams. It carries the same examiner id and user id,
 * and passes itself as GeneralEntity's type argument.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class SelectExaminerResult extends GeneralEntity<SelectExaminerResult> {

    private int examinerId;
    private String userId;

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
