/*
 * Wraps a single ShareCourseBean, which stays null until setCourse is called.
 */
package com.evredor.Rest.Model.Course;

public class ShareCourseWraper {

    private ShareCourseBean course;

    public ShareCourseBean getCourse() {
        return course;
    }

    public void setCourse(ShareCourseBean course) {
        this.course = course;
    }
}
