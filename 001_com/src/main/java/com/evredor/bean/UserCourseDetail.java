/*
 * Envelope of a success flag and a ResultBean that groups three parts of a user course view: an
 * UserCoursesDetailBean, a list of UserCourseDetailSerial entries under realated_courses, and a
 * RadioCoursesDetail. None of these is set inside the class, so each may be null when absent.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.Developer.UserCourseDetailSerial;
import com.evredor.Rest.Model.Developer.UserCoursesDetailBean;
import java.util.List;

public class UserCourseDetail {
    private UserCourseDetail.ResultBean result;
    private boolean success;

    public UserCourseDetail.ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ResultBean {
        private UserCoursesDetailBean detail;
        /**
         * Null rather than empty when never assigned, so callers that iterate it need a null check
         * first.
         */
        private List<UserCourseDetailSerial> realated_courses;
        /** A radio course's details (/disv1/homev2/course/detail), under the name UserCourseResult reads. */
        private RadioCoursesDetail course_info;

        public UserCoursesDetailBean getDetail() {
            return detail;
        }

        public List<UserCourseDetailSerial> getRealated_courses() {
            return realated_courses;
        }

        public RadioCoursesDetail getCourse_info() {
            return course_info;
        }
    }
}
