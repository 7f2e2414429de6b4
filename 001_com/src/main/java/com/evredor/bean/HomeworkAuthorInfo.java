package com.evredor.bean;

import com.evredor.Rest.Model.User.LocationNames;

import java.io.Serializable;

/** The author of a homework card. */
public class HomeworkAuthorInfo implements Serializable {
    private String user_id;
    private String nickname;
    private String photo;
    /** "male" or "female" */
    private String gender;
    /** Seconds */
    private long birthday;
    private LocationNames location = new LocationNames();

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGender() {
        return gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public LocationNames getLocation() {
        return location;
    }
}
