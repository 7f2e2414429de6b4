/*
 * A serializable bean for one named, keyed list of tagged courses and its list_order position,
 * read and written only through plain getters and setters.
 */
package com.evredor.discovery.model;

import java.io.Serializable;

public class CourseTagListsBean implements Serializable{

    private String key;
    /**
     * Stored exactly as set; nothing in this class sorts lists by it.
     */
    private int list_order;
    private String name;
    private CoursesBean tag_courses;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CoursesBean getTag_courses() {
        return tag_courses;
    }

    public void setTag_courses(CoursesBean tag_courses) {
        this.tag_courses = tag_courses;
    }
}
