/*
 * Holds one course's detail and a list of related course entries; both are null until they are
 * set.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.Developer.RadioCourseDetailSerial;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;

import java.util.List;

public class UserCourseResult {

    private RadioCoursesDetail course_info;
    private List<RadioCourseDetailSerial> realated_courses;

    public RadioCoursesDetail getCourse_info() {
        return course_info;
    }

    public void setCourse_info(RadioCoursesDetail course_info) {
        this.course_info = course_info;
    }

    public List<RadioCourseDetailSerial> getRealated_courses() {
        return realated_courses;
    }

    public void setRealated_courses(List<RadioCourseDetailSerial> realated_courses) {
        this.realated_courses = realated_courses;
    }

    /**
     * Alias for getCourse_info: it returns the same course_info object, so both getters see the
     * same detail.
     */
    public RadioCoursesDetail getDetail(){
        return course_info;
    }
}
