/*
 * Holds one user's profile: follow counters, personal details, languages, badges, coins,
 * membership and several identifiers. Each member is a getter and setter pair that returns or
 * replaces the field directly, with no validation and no derived values. The getter is_member()
 * keeps the field's own name instead of the isXxx form. Defaults are the language ones (0, false
 * or null), except im_user_id, which starts as an empty string.
 */
package com.evredor.bean.feed;

import java.util.List;

public class PartnerDetail {
    /**
     * Age and the follow counts are plain ints with no range checks, so a negative value, or 0
     * when never set, passes through unchanged.
     */
    private int age;
    private int be_followed_num;
    private String country_name;
    private int follow_num;
    /**
     * Gender is kept as a String, not an enum, so any value the setter receives is stored as is.
     */
    private String gender;
    private boolean has_followed;
    private String nickname;
    /**
     * Stored as an int, not a boolean; no member of this class interprets its values.
     */
    private int passed_authen;
    private String photo;
    private String profession;
    private String school;
    private String talkmate_id;
    private String teach_lang;
    private String user_id;
    /**
     * badges and language_skill have no initial list, so their getters return null until set. The
     * setters keep the caller's list reference rather than a copy.
     */
    private List<String> badges;
    private List<String> language_skill;
    /**
     * Starts as an empty string rather than null, so reading it before setIm_user_id is called
     * gives a non-null value.
     */
    private String im_user_id = "";

    /**
     * Like the counters, coins defaults to 0 and accepts any int.
     */
    private int coins;

    private boolean is_member;

    private String country_flag;


    public boolean is_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    public int getAge()
    {
        return age;
    }

    public void setAge (int age)
    {
        this.age = age;
    }

    public int getBe_followed_num()
    {
        return be_followed_num;
    }

    public void setBe_followed_num (int be_followed_num)
    {
        this.be_followed_num = be_followed_num;
    }

    public String getCountry_name()
    {
        return country_name;
    }

    public void setCountry_name (String country_name)
    {
        this.country_name = country_name;
    }

    public int getFollow_num()
    {
        return follow_num;
    }

    public void setFollow_num (int follow_num)
    {
        this.follow_num = follow_num;
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender (String gender)
    {
        this.gender = gender;
    }

    public boolean isHas_followed()
    {
        return has_followed;
    }

    public void setHas_followed (boolean has_followed)
    {
        this.has_followed = has_followed;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname (String nickname)
    {
        this.nickname = nickname;
    }

    public int getPassed_authen()
    {
        return passed_authen;
    }

    public void setPassed_authen (int passed_authen)
    {
        this.passed_authen = passed_authen;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto (String photo)
    {
        this.photo = photo;
    }

    public String getProfession()
    {
        return profession;
    }

    public void setProfession (String profession)
    {
        this.profession = profession;
    }

    public String getSchool()
    {
        return school;
    }

    public void setSchool (String school)
    {
        this.school = school;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public void setTalkmate_id(String talkmate_id) {
        this.talkmate_id = talkmate_id;
    }

    public String getTeach_lang()
    {
        return teach_lang;
    }

    public void setTeach_lang (String teach_lang)
    {
        this.teach_lang = teach_lang;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public List<String> getLanguage_skill() {
        return language_skill;
    }

    public void setLanguage_skill(List<String> language_skill) {
        this.language_skill = language_skill;
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

}
