/*
 * Wraps a success flag and a CurrentCourse, which pairs a CourseInfo with a list of
 * CourseEditMember. Both classes have empty no-argument constructors, so all state comes from
 * field initialisers and setters.
 */
package com.evredor.bean.developer;

import com.evredor.bean.CourseEditMember;

import java.util.ArrayList;

public class RecentlyCourseWarpper {
    private CurrentCourse current_course;
    private boolean success;

    public RecentlyCourseWarpper() {

    }

    public CurrentCourse getCurrent_course() {
        return current_course;
    }

    public void setCurrent_course(CurrentCourse current_course) {
        this.current_course = current_course;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class CurrentCourse {
        private CourseInfo course_info;

        /**
         * Declared as ArrayList, not List, so setMembers only accepts an ArrayList. It starts
         * empty, while course_info starts null.
         */
        private ArrayList<CourseEditMember> members = new ArrayList<>();

        public CurrentCourse() {

        }

        public CourseInfo getCourse_info() {
            return course_info;
        }

        public void setCourse_info(CourseInfo course_info) {
            this.course_info = course_info;
        }

        public ArrayList<CourseEditMember> getMembers() {
            return members;
        }

        public void setMembers(ArrayList<CourseEditMember> members) {
            this.members = members;
        }
    }

}
