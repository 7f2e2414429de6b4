/*
 * Mutable holder for one user record: an int type plus user id, user name, tribe nickname and app
 * key strings, each read and written through plain accessors that store values as given.
 */
package com.evredor.bean.im;

public class IMUserInfo {
    /**
     * Starts at 0 until setType is called, and no check limits its range, so any int is kept.
     */
    private int type;
    private String userId;
    private String userName;
    private String tribeNick;
    private String appKey;

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTribeNick(String tribeNick) {
        this.tribeNick = tribeNick;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getTribeNick() {
        return tribeNick;
    }
}
