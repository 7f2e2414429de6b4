/*
 * Response envelope pairing a success flag with a CourseDetail payload that may be null.
 */
package com.evredor.course.model;

import com.evredor.Rest.Model.Course.CourseDetail;

public class CourseSubscribeWrapper {
    private CourseDetail data;
    private boolean success;

    public CourseDetail getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
