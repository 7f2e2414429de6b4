/*
 * Gson wrapper holding a list of course details together with a success flag.
 */
package com.evredor.live.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubRadioListWrapper {
    /**
     * Filled from the JSON key "courses". When that key is missing, Gson keeps the empty list
     * created by the no-argument constructor, so getRadioList still returns a list.
     */
    @SerializedName(value = "courses")
    private ArrayList<LiveCourseDetail> radioList;
    private boolean success;

    public SubRadioListWrapper() {
        radioList = new ArrayList<>();
    }

    public ArrayList<LiveCourseDetail> getRadioList() {
        return radioList;
    }

    public void setRadioList(ArrayList<LiveCourseDetail> radioList) {
        this.radioList = radioList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
