/*
 * Read-only envelope of a success flag and a StudyProgressBean payload.
 */
package com.evredor.bean.login;

public class StudyProgressWrapper {
    private boolean success;
    private StudyProgressBean data;

    public boolean isSuccess() {
        return success;
    }

    public StudyProgressBean getData() {
        return data;
    }
}
