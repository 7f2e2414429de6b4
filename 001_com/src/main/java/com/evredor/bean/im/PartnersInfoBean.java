package com.evredor.bean.im;

import java.util.List;

public class PartnersInfoBean {
    private String photo;
    private String nickname;
    private String talkmate_id;
    private int gender;
    private String country_flag;
    private String age;
    private String country_name;
    private String user_id;
    private List<String> skill_langs;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public int getGender() {
        return gender;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public String getAge() {
        return age;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public List<String> getSkill_langs() {
        return skill_langs;
    }
}
