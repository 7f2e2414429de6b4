/*
 * A category's courses, returned as the stored list, or null if the list was never filled.
 */
package com.evredor.discovery.model;

import com.evredor.live.model.LiveCourseDetail;
import java.util.List;

public class CategoryInfo {
    private List<LiveCourseDetail> courses;

    public List<LiveCourseDetail> getCourses() {
        return courses;
    }
}
