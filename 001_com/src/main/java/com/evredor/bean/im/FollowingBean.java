/*
 * Serializable user entry: user_id, nickname, photo and talkmate_id strings, a LocationNames
 * location, an int birthday and an ArrayList of Tongue entries. Only nickname has a setter, so it
 * is the one field callers can change after loading.
 */
package com.evredor.bean.im;

import com.evredor.Rest.Model.User.LocationNames;
import com.evredor.Rest.Model.User.Tongue;
import java.io.Serializable;
import java.util.ArrayList;

public class FollowingBean implements Serializable {
    private String user_id;
    private String nickname;
    private String photo;
    private String talkmate_id;
    private LocationNames location;
    private int birthday;
    private ArrayList<Tongue> mother_tongue;

    public String getUser_id() {
        return user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public LocationNames getLocation() {
        return location;
    }

    public int getBirthday() {
        return birthday;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public ArrayList<Tongue> getMother_tongue() {
        return mother_tongue;
    }
}
