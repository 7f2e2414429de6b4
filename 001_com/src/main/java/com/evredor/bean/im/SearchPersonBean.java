/*
 * Read-only search result for one person: user id, email, photo and nickname strings, each null
 * when not filled.
 */
package com.evredor.bean.im;

public class SearchPersonBean {
    private String user_id;
    private String email;
    private String photo;
    private String nickname;

    public String getUser_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
