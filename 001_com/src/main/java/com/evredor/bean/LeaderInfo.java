/*
 * Holds a photo and a nickname, each exposed only through a getter.
 */
package com.evredor.bean;

public class LeaderInfo {
    private String photo;
    private String nickname;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
