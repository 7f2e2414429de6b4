/*
 * Read-only envelope of a success flag and a SnsExistBean payload.
 */
package com.evredor.bean.login;

public class SnsExistWrapper {
    private boolean success;
    private SnsExistBean data;

    public boolean isSuccess() {
        return success;
    }

    public SnsExistBean getData() {
        return data;
    }
}
