/*
 * Nickname and photo of a live comment's author, read through getters.
 */
package com.evredor.live.model;

public class LiveCommentAuthorInfo {
    private String nickName;
    private String photo;

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }
}
