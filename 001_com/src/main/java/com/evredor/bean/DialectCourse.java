/*
 * Holds one course's data behind plain getters and setters, with no logic of its own. It nests a
 * relation object and two member lists, and DialectDetailWrapper in the same package holds it as
 * its course.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class DialectCourse {
    /**
     * Starts as an empty string, so the getter returns "" rather than null unless a setter stores
     * null.
     */
    private String module_name = "";
    private int course_status;
    private long put_online_time;
    /**
     * Has no default, so getRelation_to_current_user returns null until the setter runs; callers
     * reading its fields need a null check.
     */
    private EditCourseRelationForUser relation_to_current_user;
    private float finish_rate;
    private String description = "";
    /**
     * The two member lists hold different element types, CourseEditMemberBean here and
     * CourseEditMember below. Both start empty rather than null.
     */
    private List<CourseEditMemberBean> member_passed = new ArrayList<CourseEditMemberBean>();
    private ArrayList<CourseEditMember> member_nopass = new ArrayList<>();


    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public int getCourse_status() {
        return course_status;
    }

    public void setCourse_status(int course_status) {
        this.course_status = course_status;
    }

    public long getPut_online_time() {
        return put_online_time;
    }

    public void setPut_online_time(long put_online_time) {
        this.put_online_time = put_online_time;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this course.
     */
    public List<CourseEditMemberBean> getMember_passed() {
        return member_passed;
    }

    /**
     * Stores the given reference as is; passing null makes the getter return null.
     */
    public void setMember_passed(List<CourseEditMemberBean> member_passed) {
        this.member_passed = member_passed;
    }

    public EditCourseRelationForUser getRelation_to_current_user() {
        return relation_to_current_user;
    }

    public ArrayList<CourseEditMember> getMember_nopass() {
        return member_nopass;
    }

    public void setMember_nopass(ArrayList<CourseEditMember> member_nopass) {
        this.member_nopass = member_nopass;
    }

    public void setRelation_to_current_user(EditCourseRelationForUser relation_to_current_user) {
        this.relation_to_current_user = relation_to_current_user;
    }

    public float getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(float finish_rate) {
        this.finish_rate = finish_rate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
