/*
 * Holds a single Result, null until setResult is called, whose members are one detailed course
 * plus two lists of summary courses; the nested objects start non-null and empty.
 */
package com.evredor.Rest.Model.Developer;

import java.util.ArrayList;
import java.util.List;

public class UserCourseDetailWraper {
    private Result result;

    public UserCourseDetailWraper.Result getResult() {
        return result;
    }

    public void setResult(UserCourseDetailWraper.Result result) {
        this.result = result;
    }

    public static class Result {
        private UserCoursesDetailBean course_info = new UserCoursesDetailBean();
        private List<UserCourseDetailSerial> other_courses = new ArrayList<>();
        private List<UserCourseDetailSerial> realated_courses = new ArrayList<>();

        /**
         * Reads course_info; getDetail and setCourse_info name the same field differently, so
         * tools that pair accessors by property name see them as separate properties.
         */
        public UserCoursesDetailBean getDetail() {
            return course_info;
        }

        public void setCourse_info(UserCoursesDetailBean course_info) {
            this.course_info = course_info;
        }

        public List<UserCourseDetailSerial> getOther_courses() {
            return other_courses;
        }

        public void setOther_courses(List<UserCourseDetailSerial> other_courses) {
            this.other_courses = other_courses;
        }

        /**
         * Returns the realated_courses field, which setRealated_course writes.
         */
        public List<UserCourseDetailSerial> getRelated_course() {
            return realated_courses;
        }

        public void setRealated_course(List<UserCourseDetailSerial> realated_courses) {
            this.realated_courses = realated_courses;
        }
    }
}
