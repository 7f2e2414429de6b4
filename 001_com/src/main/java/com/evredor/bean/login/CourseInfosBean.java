/*
 * Read-only pair of a course name and its progress, the progress kept as a string.
 */
package com.evredor.bean.login;

public class CourseInfosBean {
    private String courseName;
    private String progress;

    public String getCourseName() {
        return courseName;
    }

    public String getProgress() {
        return progress;
    }
}
