/*
 * Author profile read through getters only: nickname, talkmate id, photo, user id and an integer
 * authenticated value; the class has no setters.
 */
package com.evredor.live.model;

public class DiscoverAuthorInfo {
    private String nickName;
    private String talkmateId;
    private String photo;
    private int authenticated;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public String getTalkmateId() {
        return talkmateId;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAuthenticated() {
        return authenticated;
    }

    public String getUserId() {
        return userId;
    }
}
