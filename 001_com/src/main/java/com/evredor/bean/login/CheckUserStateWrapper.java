/*
 * Read-only envelope pairing a CheckUserStateBean data payload with a success flag.
 */
package com.evredor.bean.login;

public class CheckUserStateWrapper {
    private CheckUserStateBean data;
    private boolean success;

    public CheckUserStateBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
