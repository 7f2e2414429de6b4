/*
 * Event carrying a course code and a toCourseCatalog flag; the one-argument constructor leaves the
 * flag false, and either constructor replaces the "" default code with the argument, even null.
 */
package com.evredor.bean.event;

public class GoLearnCourseEvent {

    private String courseCode = "";

    private boolean toCourseCatalog = false;

    public GoLearnCourseEvent(String code) {
        this.courseCode = code;
    }

    public GoLearnCourseEvent(String code, boolean toCourseCatalog) {
        this.courseCode = code;
        this.toCourseCatalog = toCourseCatalog;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public boolean isToCourseCatalog() {
        return toCourseCatalog;
    }
}
