/*
 * Read-only record of one partner's profile, with photo, nickname, ids, gender, age, country name
 * and flag and a list of skill languages, which orders itself by latest_login_time for sorting.
 */
package com.evredor.bean.im;

import java.util.List;

public class PartnersInfoBean implements Comparable<PartnersInfoBean> {
    private String photo;
    private String nickname;
    private String talkmate_id;
    private String user_id;
    private String gender;
    private String country_flag;
    private int age;
    private String country_name;
    private List<String> skill_langs;
    /**
     * The only field compareTo reads, and it has no getter, so it shows only through ordering.
     */
    private long latest_login_time;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getGender() {
        return gender;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public int getAge() {
        return age;
    }

    public String getCountry_name() {
        return country_name;
    }

    public List<String> getSkill_langs() {
        return skill_langs;
    }

    /** Most recently logged-in partner first. */
    @Override
    public int compareTo(PartnersInfoBean o) {
        // A null argument returns -1, so this object sorts ahead of null.
        if (null == o) {
            return -1;
        }
        // Descending by time: if o logged in later this returns 1 and sorts after it, e.g.
        // this=100, o=200 gives 1, while 200 against 100 gives -1 and equal times give 0.
        if (o.latest_login_time > latest_login_time) {
            return 1;
        } else if (o.latest_login_time == latest_login_time) {
            return 0;
        }
        return -1;
    }
}
