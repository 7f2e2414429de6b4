/*
 * Read-only envelope pairing a UserInfo payload with a success flag.
 */
package com.evredor.bean.login;

public class UserInfoBean {
    private UserInfo info;
    private boolean success;

    public UserInfo getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }
}
