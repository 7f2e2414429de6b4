/*
 * Carries one page of basic courses: the CourseModel list, its page number and a success flag, all
 * set and read through plain accessors.
 */
package com.evredor.bean;

import com.evredor.adapter.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class BasicCourseResultWrapper {
    /**
     * Starts as an empty list, so getBasic_courses is non-null unless setBasic_courses is given
     * null.
     */
    private List<CourseModel> basic_courses = new ArrayList<>();

    /**
     * Stays -1 until setPage runs, which tells an unset page apart from page 0.
     */
    private int page = -1;

    private boolean success = false;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<CourseModel> getBasic_courses() {
        return basic_courses;
    }

    public void setBasic_courses(List<CourseModel> basic_courses) {
        this.basic_courses = basic_courses;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
