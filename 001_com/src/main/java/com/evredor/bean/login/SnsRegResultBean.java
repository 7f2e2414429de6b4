/*
 * Read-only registration result: a verify string and a user id.
 */
package com.evredor.bean.login;

public class SnsRegResultBean {
    private String verify;
    private String user_id;

    public String getVerify() {
        return verify;
    }

    public String getUser_id() {
        return user_id;
    }
}
