/*
 * Response envelope: a success flag plus the CourseContentData payload, which may be null.
 */
package com.evredor.course.model;

public class CourseContentWrapper {
    private CourseContentData data;
    private boolean success;

    public CourseContentData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
