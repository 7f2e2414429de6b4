/*
 * Read-only study summary: a UserInformation record plus a list of per-course name and progress
 * entries.
 */
package com.evredor.bean.login;

import java.util.List;

public class StudyProgressBean {
    private UserInformation userInfo;
    private List<CourseInfosBean> courseInfos;

    public UserInformation getUserInfo() {
        return userInfo;
    }

    public List<CourseInfosBean> getCourseInfos() {
        return courseInfos;
    }
}
