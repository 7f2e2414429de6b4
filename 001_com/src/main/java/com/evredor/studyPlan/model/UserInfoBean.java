/*
 * Holds a user's profile as plain fields. age and passed_authen are ints, and the rest are strings
 * such as nickname, gender, country name and flag, photo and several ids. UserRankInfoBean
 * attaches one of these to each ranking entry, and both fields and accessors keep snake_case
 * names.
 */
package com.evredor.studyPlan.model;

/**
 * 用户信息
 */
public class UserInfoBean {

    /**
     * age and passed_authen default to 0 when unset, so 0 cannot be told apart from a missing
     * value. The string fields default to null.
     */
    private int age;
    private String country_flag;
    private String country_name;
    private String gender;
    /**
     * The three id fields are separate strings. Nothing here links or validates them, so each must
     * be set on its own.
     */
    private String im_user_id;
    private String nickname;
    private int passed_authen;
    private String photo;
    private String talkmate_id;
    private String user_id;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPassed_authen() {
        return passed_authen;
    }

    public void setPassed_authen(int passed_authen) {
        this.passed_authen = passed_authen;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public void setTalkmate_id(String talkmate_id) {
        this.talkmate_id = talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
