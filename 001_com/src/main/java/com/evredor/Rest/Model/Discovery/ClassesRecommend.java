/*
 * Holds one recommended class group as plain fields, set and read through paired accessors with no
 * logic between them. Strings start empty and numbers at zero, but teacher_info, _id and
 * lesson_code start null, so those three getters need null checks on a fresh object. Unlike the
 * course beans it does not implement Serializable.
 */
package com.evredor.Rest.Model.Discovery;

import com.evredor.Rest.Model.User.TeacherInfo;

import java.util.List;

public class ClassesRecommend {

    private String cover_url = "";
    /**
     * Zero until set; the class does not check that end_date follows start_date.
     */
    private long end_date =  0L;
    private String group_id = "";
    private String group_name = "";
    private String lan_code = "";
    /**
     * members_count and num_limit are stored independently; nothing here keeps members_count at or
     * below num_limit.
     */
    private int members_count = 0;
    private int num_limit = 0;
    /**
     * Plain int stored as given; the class attaches no unit to it.
     */
    private int sound_time = 0;
    private String sound_url = "";
    private long start_date = 0L;
    private TeacherInfo teacher_info;
    private ID _id;
    private String user_id = "";
    private List<String> lesson_code;


    /**
     * Returns whatever set_id stored; the accessor names follow the underscore-prefixed field
     * name.
     */
    public ID get_id() {
        return _id;
    }

    public void set_id(ID _id) {
        this._id = _id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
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

    /**
     * Returns the stored list itself, or null before any set, so callers that add to it change
     * this object.
     */
    public List<String> getLesson_code() {
        return lesson_code;
    }

    public void setLesson_code(List<String> lesson_code) {
        this.lesson_code = lesson_code;
    }

    public int getMembers_count() {
        return members_count;
    }

    public void setMembers_count(int members_count) {
        this.members_count = members_count;
    }

    public int getNum_limit() {
        return num_limit;
    }

    public void setNum_limit(int num_limit) {
        this.num_limit = num_limit;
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

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public TeacherInfo getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfo teacher_info) {
        this.teacher_info = teacher_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
