/*
 * Identifies a user by nickname, talkmate_id and user_id. The class is Serializable, and all three
 * fields are Strings, which serialize as well.
 */
package com.evredor.bean;

import java.io.Serializable;

public class ReplyComment implements Serializable {
    private String nickname;
    private String talkmate_id;
    private String user_id;

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
