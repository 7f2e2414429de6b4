/*
 * Holds one friend's nickname, two id strings and a photo, each read-only through a getter.
 */
package com.evredor.rongyun.model;

public class FriendsInfoBean {
    private String nickname;
    private String talkmate_id;
    private String user_id;
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPhoto() {
        return photo;
    }
}
