/*
 * Holds two lists of RegisterLanguage entries, hot_langs and course_langs, each with a getter and
 * setter.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.User.RegisterLanguage;

import java.util.ArrayList;
import java.util.List;

public class LanguageWrapper {
    /**
     * Both lists start empty. The setters replace the reference, so storing null makes the
     * matching getter return null.
     */
    private List<RegisterLanguage> hot_langs = new ArrayList<RegisterLanguage>();
    private List<RegisterLanguage> course_langs = new ArrayList<RegisterLanguage>();

    public List<RegisterLanguage> getHot_langs() {
        return hot_langs;
    }

    public void setHot_langs(List<RegisterLanguage> hot_langs) {
        this.hot_langs = hot_langs;
    }

    public List<RegisterLanguage> getCourse_langs() {
        return course_langs;
    }

    public void setCourse_langs(List<RegisterLanguage> course_langs) {
        this.course_langs = course_langs;
    }
}
