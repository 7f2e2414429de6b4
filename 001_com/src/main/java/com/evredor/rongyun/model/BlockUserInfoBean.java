/*
 * Holds one blocked user's id, nickname, photo and two lists of language strings.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class BlockUserInfoBean {
    private String user_id;
    private String nickname;
    private String photo;
    private List<String> skillLangList;
    private List<String> preferLangList;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getSkillLangList() {
        return skillLangList;
    }

    public List<String> getPreferLangList() {
        return preferLangList;
    }

    /**
     * This is the only setter, so photo is the one field callers can change after loading.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
