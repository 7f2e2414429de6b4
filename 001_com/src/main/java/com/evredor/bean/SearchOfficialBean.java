/*
 * Search result envelope: a success flag and a DataBean whose CourseBean list is reached by
 * getData().getCourses(); either step can return null.
 */
package com.evredor.bean;

import java.util.List;

public class SearchOfficialBean {
    private SearchOfficialBean.DataBean data;
    private boolean success;

    public SearchOfficialBean.DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<CourseBean> courses;

        public List<CourseBean> getCourses() {
            return courses;
        }
    }
}
