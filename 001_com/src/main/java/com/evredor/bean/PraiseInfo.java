/*
 * Identifies one praising user by user_id, nickname, photo and country_flag, all read-only
 * Strings.
 */
package com.evredor.bean;

public class PraiseInfo {
    private String photo;
    private String country_flag;
    private String user_id;
    private String nickname;

    public String getPhoto() {
        return photo;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }
}
