/*
 * Holds the detail of one class group: identity strings, descriptions, media URLs, limits and
 * counts, owned, joined and role as ints, an IM group id, teacher info, tag, student and catalog
 * lists, and an average comment score. With no SerializedName annotations, field names double as
 * JSON keys under name-based mapping, so renaming a field changes which key fills it. Each
 * accessor only reads or replaces one field.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.group.Catalog;
import com.evredor.Rest.Model.group.StudentInfo;
import com.evredor.Rest.Model.group.Tags;

import java.util.ArrayList;
import java.util.List;

public class ClassCourseDetailInfo {

    /**
     * Strings start empty and numbers at zero, so missing data reads as an empty string or 0;
     * teacher_info is the only field with no default and may be null.
     */
    private String group_id = "";
    private String user_id = "";
    private String group_name = "";
    private String person_des = "";
    private String special_des = "";
    private String sound_url = "";
    private String cover_url = "";
    private String lan_code = "";
    /**
     * num_limit, members_count and stu_count are separate counts with no check that one stays
     * within another; the setters take any int.
     */
    private int num_limit = 0;
    private int sound_time = 0;
    private int members_count = 0;
    private int stu_count = 0;
    /**
     * owned and joined are ints rather than booleans, so callers compare them against numbers;
     * both default to 0.
     */
    private int owned = 0;
    private int joined = 0;
    private int role = 0;
    /**
     * A long, unlike the other ids, which are strings, so it can hold values beyond the int range.
     */
    private long im_group_id = 0;
    private TeacherInfo teacher_info;
    /**
     * The lists start empty, but the setters store whatever list is passed, null included, so code
     * reading them after a setter call cannot assume a non-null list.
     */
    private List<Tags> tags = new ArrayList<>();
    private List<StudentInfo> student_infos = new ArrayList<>();
    private List<Catalog> catalog = new ArrayList<>();

    /**
     * Defaults to 0.00f; a float keeps an average such as 4.5 that an int would lose.
     */
    private float comment_avg_score = 0.00f;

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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(long im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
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

    public int getMembers_count() {
        return members_count;
    }

    public void setMembers_count(int members_count) {
        this.members_count = members_count;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public int getStu_count() {
        return stu_count;
    }

    public void setStu_count(int stu_count) {
        this.stu_count = stu_count;
    }

    public List<StudentInfo> getStudent_infos() {
        return student_infos;
    }

    public void setStudent_infos(List<StudentInfo> student_infos) {
        this.student_infos = student_infos;
    }

    public TeacherInfo getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfo teacher_info) {
        this.teacher_info = teacher_info;
    }

    public List<Catalog> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<Catalog> catalog) {
        this.catalog = catalog;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public float getComment_avg_score() {
        return comment_avg_score;
    }

    public void setComment_avg_score(float comment_avg_score) {
        this.comment_avg_score = comment_avg_score;
    }
}
