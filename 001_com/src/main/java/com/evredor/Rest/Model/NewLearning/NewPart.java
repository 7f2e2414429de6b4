/*
 * One activity group within a section: a slide type code and its slides, read by Gson from
 * "slide_type_code" and "slides" (the list field sildes takes the "slides" key). Neither field has
 * a default, so an absent key leaves it null.
 */
package com.evredor.Rest.Model.NewLearning;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 第二层 活动类别部分
 */
public class NewPart {
    @SerializedName("slide_type_code")
    private String slide_type_code;
    @SerializedName("slides")
    private List<NewSilde> sildes;

    public String getSlide_type_code() {
        return slide_type_code;
    }

    public void setSlide_type_code(String slide_type_code) {
        this.slide_type_code = slide_type_code;
    }

    public List<NewSilde> getSildes() {
        return sildes;
    }

    public void setSildes(List<NewSilde> sildes) {
        this.sildes = sildes;
    }

}
