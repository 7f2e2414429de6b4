package com.evredor.bean;

import java.util.List;

public class AttendWrapper {
    /**
     * courses has no default and stays null unless filled; guard before iterating.
     */
    private List<AttendCourse> courses;

    public List<AttendCourse> getCourses() {
        return courses;
    }
}
