/*
 * Wraps the JSON array under the key learn_course as a list of Course_code entries.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.Store.Course_code;

import java.util.ArrayList;

public class Learn_courses {

    /**
     * The JSON key is singular while the field is plural, and the annotation decides the mapping;
     * the list starts empty, so a missing key leaves an empty list.
     */
    @SerializedName("learn_course")
    private ArrayList<Course_code> learn_courses = new ArrayList<>();

    public ArrayList<Course_code> getLearn_courses() {
        return learn_courses;
    }

    public void setLearn_courses(ArrayList<Course_code> learn_courses) {
        this.learn_courses = learn_courses;
    }
}
