/*
 * A page of courses with its offset and a success flag, all read-only. The three values sit
 * directly on this object rather than inside a nested data field.
 */
package com.evredor.discovery.model;

import com.evredor.live.model.LiveCourseDetail;
import java.util.List;

public class CourseListsWrapper {
    private List<LiveCourseDetail> courses;
    private int offset;
    private boolean success;

    public List<LiveCourseDetail> getCourses() {
        return courses;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isSuccess() {
        return success;
    }
}
