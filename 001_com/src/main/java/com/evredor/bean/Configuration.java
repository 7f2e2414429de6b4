/*
 * Holds several lists of strings and one int setting, all exposed through plain getters and
 * setters with no logic.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

    /**
     * Every list starts as an empty ArrayList, so each getter returns a non-null empty list until
     * a setter or a parser assigns something else, which may be null.
     */
    private List<String> cn_score_course=new ArrayList<>();
    private List<String> us_score_course=new ArrayList<>();
    private List<String> show_record_sounds=new ArrayList<>();
    private List<String> show_core_words=new ArrayList<>();
    /**
     * An int, not a boolean; it defaults to 0, and this code gives no meaning to any other value.
     */
    private int show_unit_test;//小测试开关
    /**
     * A lookup with contains compares exact strings, so "ABC" and "abc" differ.
     */
    private List<String> kid_courses=new ArrayList<>();//小朋友课程code

    public List<String> getCn_score_course() {
        return cn_score_course;
    }

    public void setCn_score_course(List<String> cn_score_course) {
        this.cn_score_course = cn_score_course;
    }

    public List<String> getUs_score_course() {
        return us_score_course;
    }

    public void setUs_score_course(List<String> us_score_course) {
        this.us_score_course = us_score_course;
    }

    public List<String> getShow_record_sounds() {
        return show_record_sounds;
    }

    public void setShow_record_sounds(List<String> show_record_sounds) {
        this.show_record_sounds = show_record_sounds;
    }

    public List<String> getShow_core_words() {
        return show_core_words;
    }

    public void setShow_core_words(List<String> show_core_words) {
        this.show_core_words = show_core_words;
    }

    public int getShow_unit_test() {
        return show_unit_test;
    }

    public void setShow_unit_test(int show_unit_test) {
        this.show_unit_test = show_unit_test;
    }

    public List<String> getKid_courses() {
        return kid_courses;
    }

    public void setKid_courses(List<String> kid_courses) {
        this.kid_courses = kid_courses;
    }
}
