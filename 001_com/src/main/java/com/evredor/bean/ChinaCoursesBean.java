package com.evredor.bean;

import java.util.List;

public class ChinaCoursesBean {
    private List<DialectBean> courses;
    /**
     * page is an int and reads 0 when absent; courses stays null unless filled.
     */
    private int page;

    public List<DialectBean> getCourses() {
        return courses;
    }

    public int getPage() {
        return page;
    }
}
