package com.evredor.bean;

import java.util.List;

public class CourseEditMemberBean {
    private List<CourseEditMember> members;
    private int gender;

    public List<CourseEditMember> getMembers() {
        return members;
    }

    public int getGender() {
        return gender;
    }
}
