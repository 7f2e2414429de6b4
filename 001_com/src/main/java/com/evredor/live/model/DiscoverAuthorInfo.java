package com.evredor.live.model;

public class DiscoverAuthorInfo {
    private String nickName;
    private String talkmateId;
    private String photo;
    private String userId;
    private int authenticated;

    public String getNickName() {
        return nickName;
    }

    public String getTalkmateId() {
        return talkmateId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserId() {
        return userId;
    }

    public int getAuthenticated() {
        return authenticated;
    }
}
