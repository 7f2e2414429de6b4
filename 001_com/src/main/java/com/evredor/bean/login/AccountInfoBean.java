/*
 * Read-only, Serializable account summary of user id, photo, nickname and talkmate id strings;
 * nothing in the class assigns them, so they stay null unless filled from outside.
 */
package com.evredor.bean.login;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {
    private String user_id;
    private String photo;
    private String nickname;
    private String talkmate_id;

    public String getUser_id() {
        return user_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }
}
