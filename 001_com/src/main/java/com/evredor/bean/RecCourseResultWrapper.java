/*
 * A page of CourseModel entries with banners; each banner is a Map of String keys to String
 * values, and no key set is fixed here.
 */
package com.evredor.bean;

import com.evredor.adapter.model.CourseModel;
import java.util.List;
import java.util.Map;

public class RecCourseResultWrapper {
    private List<Map<String, String>> banners;
    private int page;
    private List<CourseModel> courses;

    public List<Map<String, String>> getBanners() {
        return banners;
    }

    public int getPage() {
        return page;
    }

    public List<CourseModel> getCourses() {
        return courses;
    }
}
