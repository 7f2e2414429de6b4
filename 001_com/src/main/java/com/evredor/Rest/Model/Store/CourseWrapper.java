/*
 * Groups store courses under one type: a type key, its localized type name and the course list,
 * read by Gson. The key and the list both start empty, so absent keys do not yield null for them.
 */
package com.evredor.Rest.Model.Store;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import java.util.ArrayList;

/**
 * Description:    课程包裹类，模型
 */
public class CourseWrapper {

    @SerializedName("type_key")
    private String type_key = "";
    @SerializedName("type_name")
    private LanguageEntry type_name;
    @SerializedName("course")
    private ArrayList<Course> course = new ArrayList<>();

    public String getType_key() {
        return type_key;
    }

    public void setType_key(String type_key) {
        this.type_key = type_key;
    }

    /**
     * Returns getSysLanged() of the type name entry, or "" when none is set.
     */
    public String getType_name() {
        return type_name == null ? "" : type_name.getSysLanged();
    }

    public void setType_name(LanguageEntry type_name) {
        this.type_name = type_name;
    }

    public ArrayList<Course> getCourse() {
        return course;
    }

    public void setCourse(ArrayList<Course> course) {
        this.course = course;
    }
}
