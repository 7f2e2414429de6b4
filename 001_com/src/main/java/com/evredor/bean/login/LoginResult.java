/*
 * Read-only login outcome: a verify string, the user id, and whether the account is new.
 */
package com.evredor.bean.login;

public class LoginResult {
    private String verify;
    private String user_id;
    private boolean newUser;

    public String getVerify() {
        return verify;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
