package com.evredor.bean;

import com.evredor.Rest.Model.User.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageWrapper {
    private List<LanguageBean> hot_langs = new ArrayList<LanguageBean>();
    private List<LanguageBean> course_langs = new ArrayList<LanguageBean>();

    public List<LanguageBean> getHot_langs() {
        return hot_langs;
    }

    public void setHot_langs(List<LanguageBean> hot_langs) {
        this.hot_langs = hot_langs;
    }

    public List<LanguageBean> getCourse_langs() {
        return course_langs;
    }

    public void setCourse_langs(List<LanguageBean> course_langs) {
        this.course_langs = course_langs;
    }
}
