/*
 * Read-only envelope wrapping a LoginResult with a success flag that defaults to false.
 */
package com.evredor.bean.login;

public class LoginResultBean {
    private LoginResult result;
    private boolean success;

    public LoginResult getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }
}
