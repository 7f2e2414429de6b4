/*
 * Holds two lists from one reply, learned courses as Course objects and favorites as Favorite
 * objects.
 */
package com.evredor.Rest.Model.Store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Favorite_Learn_Courses {

    /**
     * Keys and fields differ in plural form (learn_courses fills learn_course, favorite_courses
     * fills favorite_course); the annotations, not the field names, decide the mapping.
     */
    @SerializedName("learn_courses")
    private ArrayList<Course> learn_course = new ArrayList<>();

    @SerializedName("favorite_courses")
    private ArrayList<Favorite> favorite_course = new ArrayList<>();

    public ArrayList<Course> getLearn_course() {
        return learn_course;
    }

    public void setLearn_course(ArrayList<Course> learn_course) {
        this.learn_course = learn_course;
    }

    public ArrayList<Favorite> getFavorite_course() {
        return favorite_course;
    }

    public void setFavorite_course(ArrayList<Favorite> favorite_course) {
        this.favorite_course = favorite_course;
    }
}
