/*
 * Pairs a list of FixingCourse entries with a success flag; the list starts empty rather than
 * null, and stays non-null unless setCourseInfos is given null.
 */
package com.evredor.editor.model;

import java.util.ArrayList;
import java.util.List;

public class FixingCourseWrapper {

    private List<FixingCourse> courseInfos = new ArrayList<>();
    private boolean success;

    public List<FixingCourse> getCourseInfos() {
        return courseInfos;
    }

    public void setCourseInfos(List<FixingCourse> courseInfos) {
        this.courseInfos = courseInfos;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
