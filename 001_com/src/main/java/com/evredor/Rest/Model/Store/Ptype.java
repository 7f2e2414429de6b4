/*
 * Wraps a list of CourseWrapper entries read from the JSON key courses, empty until filled.
 */
package com.evredor.Rest.Model.Store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Ptype {

    @SerializedName("courses")
    private ArrayList<CourseWrapper> courses = new ArrayList<>();

    public ArrayList<CourseWrapper> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<CourseWrapper> courses) {
        this.courses = courses;
    }
}
