/*
 * Models a course-list reply. It holds a success flag and a CourseInfoBean that groups three
 * CourseBean lists: hot, kid and plain list courses. Plain getters and setters let a mapper fill
 * the object and callers read it. Nothing here validates or copies the data.
 */
package com.evredor.Rest.Model.Course;

import java.util.List;

public class CourseListWrapper {

    /**
     * courseInfo : {"hotCourses":[],"kidCourses":[],"listCourses":[]}
     * success : true
     */

    private CourseInfoBean courseInfo;
    private boolean success;

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class CourseInfoBean {
        /**
         * None of the three lists has a default, so each stays null until its setter runs, and
         * callers must null-check before iterating.
         */
        private List<CourseBean> hotCourses;
        private List<CourseBean> kidCourses;
        private List<CourseBean> listCourses;

        public List<CourseBean> getHotCourses() {
            return hotCourses;
        }

        public void setHotCourses(List<CourseBean> hotCourses) {
            this.hotCourses = hotCourses;
        }

        public List<CourseBean> getKidCourses() {
            return kidCourses;
        }

        public void setKidCourses(List<CourseBean> kidCourses) {
            this.kidCourses = kidCourses;
        }

        public List<CourseBean> getListCourses() {
            return listCourses;
        }

        public void setListCourses(List<CourseBean> listCourses) {
            this.listCourses = listCourses;
        }
    }
}
