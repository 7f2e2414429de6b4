/*
 * Mutable user details for a sound mate. nickname, photo, userId and talkmateId each have a setter
 * that stores the value without checks, and SoundMateModel holds one of these as its user info.
 */
package com.evredor.bean;

public class SoundMateInfo {
    private String nickname;
    private String photo;
    private String userId;
    private String talkmateId;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserId() {
        return userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTalkmateId(String talkmateId) {
        this.talkmateId = talkmateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
