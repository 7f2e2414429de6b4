/*
 * Identifies one user by user_id, photo and nickname; PraiseUsersBean holds a list of these as
 * friends.
 */
package com.evredor.bean;

public class PraiseUsers {
    private String user_id;
    private String photo;
    private String nickname;

    public String getUser_id() {
        return user_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
