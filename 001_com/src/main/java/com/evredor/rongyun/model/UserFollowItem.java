/*
 * One user in a follow list: id, photo, nickname, two language lists and a followed flag. The
 * flag, nickname and photo can be changed after loading; the other fields are only read.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class UserFollowItem {
    private String user_id;
    private String photo;
    private boolean followed;
    private String nickname;
    /**
     * skillLangs and preferLangs have no setters, so they hold only what the object was filled
     * with, and they are null if it was never filled.
     */
    private List<String> skillLangs;
    private List<String> preferLangs;

    public String getUser_id() {
        return user_id;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getSkillLangs() {
        return skillLangs;
    }

    public List<String> getPreferLangs() {
        return preferLangs;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
