/*
 * Groups the courses of one area under its key and name. The key starts empty and the course list
 * starts as an empty list.
 */
package com.evredor.Rest.Model.Store;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.adapter.model.CourseModel;

import java.util.ArrayList;

/**
 * Description:    地区课程，模型
 */
public class AreaCourse {

    private String lang_area_key = "";
    private LanguageEntry lang_area_name;
    private ArrayList<CourseModel> lists = new ArrayList<>();

    public String getLang_area_key() {
        return lang_area_key;
    }

    public void setLang_area_key(String lang_area_key) {
        this.lang_area_key = lang_area_key;
    }

    /**
     * Returns the entry's getSysLanged() text, or "" when no entry is set, so a missing name does
     * not throw here; unlike Area, this getter yields a String, not the LanguageEntry.
     */
    public String getLang_area_name() {
        return lang_area_name == null ? "" : lang_area_name.getSysLanged();
    }

    public void setLang_area_name(LanguageEntry lang_area_name) {
        this.lang_area_name = lang_area_name;
    }

    public ArrayList<CourseModel> getLists() {
        return lists;
    }

    public void setLists(ArrayList<CourseModel> lists) {
        this.lists = lists;
    }
}
