/*
 * Holds one group's listing data: names, a language code, schedule strings, limits, cover and
 * sound, owner ids, a TeacherInfo, a LanguageEntry course name and several int status codes. It
 * only stores and returns values, and nothing checks them against each other.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.LanguageEntry;

public class JoinCls {
    /**
     * All String fields start as "", so their getters return a non-null value unless a setter
     * stores null.
     */
    private String group_id = "";
    private String group_name = "";
    private String lan_code = "";
    /**
     * num_limit and members_count sit in the same object, but nothing here keeps the count at or
     * below the limit. is_full is stored on its own rather than derived from them.
     */
    private int num_limit;
    private String frequency = "";
    private String time_span = "";
    private int course_num;
    private String cover_url = "";
    /**
     * An int kept next to sound_url; it is not checked against the sound.
     */
    private int sound_time;
    private String sound_url = "";
    private String special_des = "";
    private String user_id = "";
    /**
     * teacher_info and course_name have no default and read null until set.
     */
    private TeacherInfo teacher_info;
    private int role;
    /**
     * An int, not a boolean, with 0 as its default.
     */
    private int is_full;
    /**
     * An int, stored as given with no conversion.
     */
    private int created_on;
    /**
     * group_type, role and audit_state are int codes stored as given, with no range checks.
     */
    private int group_type;
    /**
     * im_group_id is an int while group_id is a string. They are separate fields, and neither is
     * computed from the other.
     */
    private int im_group_id;
    private int members_count;
    private LanguageEntry course_name;
    private String flag = "";
    private int audit_state;


    public TeacherInfo getTeacher_info() {
        return teacher_info;
    }

    public LanguageEntry getCourse_name() {
        return course_name;
    }

    public void setCourse_name(LanguageEntry course_name) {
        this.course_name = course_name;
    }

    public void setTeacher_info(TeacherInfo teacher_info) {
        this.teacher_info = teacher_info;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public int getNum_limit() {
        return num_limit;
    }

    public void setNum_limit(int num_limit) {
        this.num_limit = num_limit;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getSpecial_des() {
        return special_des;
    }

    public void setSpecial_des(String special_des) {
        this.special_des = special_des;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public int getCreated_on() {
        return created_on;
    }

    public void setCreated_on(int created_on) {
        this.created_on = created_on;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public int getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(int im_group_id) {
        this.im_group_id = im_group_id;
    }

    public int getMembers_count() {
        return members_count;
    }

    public void setMembers_count(int members_count) {
        this.members_count = members_count;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
