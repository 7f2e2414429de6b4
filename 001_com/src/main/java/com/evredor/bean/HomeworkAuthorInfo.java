/*
 * Describes a homework author by photo, gender, nickname, birthday, Location and user_id. gender
 * and user_id are Strings and birthday is an int, so any date or enum conversion happens in
 * callers, not here.
 */
package com.evredor.bean;

public class HomeworkAuthorInfo {
    private String photo;
    private String gender;
    private String nickname;
    private int birthday;
    private Location location;
    private String user_id;

    public String getPhoto() {
        return photo;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public int getBirthday() {
        return birthday;
    }

    public Location getLocation() {
        return location;
    }

    public String getUser_id() {
        return user_id;
    }
}
