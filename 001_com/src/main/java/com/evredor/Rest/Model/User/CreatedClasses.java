/*
 * Describes one class the user created: counts and limits, start and end dates, name and
 * descriptions, cover and sound URLs, contact fields, language settings, lesson codes, tag ids,
 * teacher info and an im_group_id. Most fields are initialized, strings to "" and numbers to 0, so
 * their getters return non-null values unless a setter stores null. teacher_info and course_name
 * have no default. getCourse_name is the only getter that transforms its field, turning a
 * LanguageEntry into text. The class implements Serializable, so any non-null object fields must
 * be serializable too when it is written that way.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreatedClasses implements Serializable {

    /**
     * Counts and limits start at 0, so an unparsed object reports no members, no homework and a
     * num_limit of 0.
     */
    private int sound_time = 0;
    private int members_count = 0;
    private int num_limit = 0;
    private int homework_count = 0;
    /**
     * is_full is an int rather than a boolean, so callers compare it to a number. It defaults to
     * 0.
     */
    private int is_full;
    /**
     * group_type has no initializer and defaults to 0.
     */
    private int group_type;
    /**
     * start_date and end_date are boxed Long, unlike the primitive long dates in JoinedClasses. A
     * setter can store null here, and unboxing that getter result into a long then throws
     * NullPointerException.
     */
    private Long start_date = 0L;
    private Long end_date = 0L;
    /**
     * group_id, flag and the text fields start as "", so string methods can be called on them
     * without a null check.
     */
    private String group_id = "";
    private String flag = "";
    private String group_name = "";
    private String edu_purpose = "";
    private String person_des = "";
    private String special_des = "";
    private String cover_url = "";
    private String sound_url = "";
    /**
     * Stored as a LanguageEntry and exposed only as text through getCourse_name. No getter returns
     * the entry itself.
     */
    private LanguageEntry course_name;
    /**
     * Three contact fields declared on one line, each starting as an empty string.
     */
    private String phone = "", wechat = "", email = "";
    /**
     * Defaults to false and is read through isLan_right_align.
     */
    private boolean lan_right_align = false;
    private String lan_code = "";
    /**
     * Both lists start empty. Their setters store the given list reference without copying it, so
     * later changes to that list show up here.
     */
    private List<String> lesson_code = new ArrayList<>();
    private List<String> tag_ids = new ArrayList<String>();
    /**
     * No default, so getTeacher_info returns null until it is set.
     */
    private TeacherInfo teacher_info;

    /**
     * im_group_id is a primitive long, kept apart from the String group_id. It defaults to 0.
     */
    private long im_group_id = 0;
    private String user_id = "";
    /**
     * created_on is a primitive long starting at 0, unlike the boxed start_date and end_date.
     */
    private long created_on = 0;
    /**
     * remain_count and role have no initializer and default to 0.
     */
    private int remain_count;
    private int role;

    public TeacherInfo getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfo teacher_info) {
        this.teacher_info = teacher_info;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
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

    public int getHomework_count() {
        return homework_count;
    }

    public void setHomework_count(int homework_count) {
        this.homework_count = homework_count;
    }

    /**
     * Can return null, because start_date is a boxed Long that a setter may set to null.
     */
    public Long getStart_date() {
        return start_date;
    }

    public void setStart_date(Long start_date) {
        this.start_date = start_date;
    }

    /**
     * Can return null for the same reason as getStart_date.
     */
    public Long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Long end_date) {
        this.end_date = end_date;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getEdu_purpose() {
        return edu_purpose;
    }

    public void setEdu_purpose(String edu_purpose) {
        this.edu_purpose = edu_purpose;
    }

    public String getPerson_des() {
        return person_des;
    }

    public void setPerson_des(String person_des) {
        this.person_des = person_des;
    }

    public String getSpecial_des() {
        return special_des;
    }

    public void setSpecial_des(String special_des) {
        this.special_des = special_des;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    /**
     * Returns "" when no course name is set; otherwise it returns the text chosen by
     * LanguageEntry.getSysLanged.
     */
    public String getCourse_name() {
        return course_name == null ? "" : course_name.getSysLanged();
    }

    /**
     * Takes a LanguageEntry while the getter returns a String, so the pair is not a symmetric
     * property.
     */
    public void setCourse_name(LanguageEntry course_name) {
        this.course_name = course_name;
    }

    public List<String> getLesson_code() {
        return lesson_code;
    }

    /**
     * Stores the caller's list reference as is.
     */
    public void setLesson_code(List<String> lesson_code) {
        this.lesson_code = lesson_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isLan_right_align() {
        return lan_right_align;
    }

    public void setLan_right_align(boolean lan_right_align) {
        this.lan_right_align = lan_right_align;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public List<String> getTag_ids() {
        return tag_ids;
    }

    /**
     * Stores the caller's list reference as is, like setLesson_code.
     */
    public void setTag_ids(List<String> tag_ids) {
        this.tag_ids = tag_ids;
    }

    public long getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(long im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public int getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(int remain_count) {
        this.remain_count = remain_count;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
