/*
 * Holds a list of UserCourseDetailSerial entries under my_course and implements Serializable, so
 * Java serialization of it succeeds only if the stored list and its elements are serializable too.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.Developer.UserCourseDetailSerial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMoreInfo implements Serializable {

    private List<UserCourseDetailSerial> my_course = new ArrayList<>();

    public List<UserCourseDetailSerial> getMy_course() {
        return my_course;
    }

    public void setMy_course(List<UserCourseDetailSerial> my_course) {
        this.my_course = my_course;
    }
}
