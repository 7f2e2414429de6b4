/*
 * Gson fills code and chapters from JSON. Both start non-null, as an empty string and an empty
 * list, so missing keys leave those defaults.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程内容中的一个主题及其章节
 */
public class Theme {
    @SerializedName("code")
    private String code = "";

    @SerializedName("chapters")
    private List<Chapter> chapters = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }
}
