package com.evredor.bean;

import java.util.List;

public class CourseEditMemberBean {
    /**
     * members stays null unless filled; gender is a plain String with no fixed values here.
     */
    private List<CourseEditMember> members;
    private String gender;

    public List<CourseEditMember> getMembers() {
        return members;
    }

    public String getGender() {
        return gender;
    }
}
