/*
 * Links a course code to a content uuid; both are read-only.
 */
package com.evredor.course.model;

public class CourseVersion {
    private String contentUuid;
    private String courseCode;

    public String getContentUuid() {
        return contentUuid;
    }

    public String getCourseCode() {
        return courseCode;
    }
}
