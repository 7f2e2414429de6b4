/*
 * Wraps a kid course content bean together with a success flag for the request that produced it.
 */
package com.evredor.course.model;

import com.evredor.bean.course.KidCourseContentBean;

public class TeachingContent {

    /**
     * Stays null until set, so callers should check success or null before reading it.
     */
    private KidCourseContentBean teacherContent;

    private boolean success;

    public KidCourseContentBean getTeacherContent() {
        return teacherContent;
    }

    public void setTeacherContent(KidCourseContentBean teacherContent) {
        this.teacherContent = teacherContent;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
