/*
 * Pairs a success flag with an UpdateUserInfoResult; both stay at defaults unless set by
 * reflection.
 */
package com.evredor.bean;

public class UpdateUserInfoWrapper {
    private UpdateUserInfoResult result;
    private boolean success;

    public UpdateUserInfoResult getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }
}
