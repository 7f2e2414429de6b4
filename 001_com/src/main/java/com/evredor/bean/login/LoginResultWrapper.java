/*
 * Read-only envelope carrying only a success flag, false by default.
 */
package com.evredor.bean.login;

public class LoginResultWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
