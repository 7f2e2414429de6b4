/*
 * Groups a language's ItemCourseBean entries under a title with plain and zhCN texts, plus a show
 * flag string and an expanded flag.
 */
package com.evredor.course.model;

import java.util.List;

public class ItemLanguageBean {
    private ItemLanguageBean.TitleBean title;
    private List<ItemCourseBean> courses;
    private String showFlag;
    /**
     * No setter exists, so expanded stays false unless filled from outside.
     */
    private boolean expanded;

    public ItemLanguageBean.TitleBean getTitle() {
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

    public static class TitleBean {
        private String text;
        private String zhCN;

        public String getText() {
            return text;
        }

        public String getZhCN() {
            return zhCN;
        }
    }
}
