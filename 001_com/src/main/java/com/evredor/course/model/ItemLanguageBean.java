package com.evredor.course.model;

import java.util.List;

public class ItemLanguageBean {
    private String title;
    private List<ItemCourseBean> courses;
    private String showFlag;
    private boolean expanded;

    public String getTitle() {
        return title;
    }

    public List<ItemCourseBean> getCourses() {
        return courses;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
