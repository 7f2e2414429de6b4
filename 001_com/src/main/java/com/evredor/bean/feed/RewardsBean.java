/*
 * Holds user_id, nickname and photo strings, each with a setter so an instance can be built field
 * by field; photo is also exposed through getPhoto.
 */
package com.evredor.bean.feed;

public class RewardsBean {
    private String user_id;
    private String nickname;
    private String photo;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }
}
