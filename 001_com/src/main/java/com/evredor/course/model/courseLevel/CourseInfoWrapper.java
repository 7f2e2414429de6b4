package com.evredor.course.model.courseLevel;

/**
 * Response envelope pairing a success flag with course info data.
 */
public class CourseInfoWrapper {
    private CourseInfoBean data;
    private boolean success;

    public CourseInfoBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
