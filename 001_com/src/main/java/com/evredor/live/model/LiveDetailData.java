/*
 * Pairs one course detail with its list of live course entries. The constructor starts the list
 * empty, so getLiveCourses returns a list before any setter runs, though setLiveCourses may later
 * replace it.
 */
package com.evredor.live.model;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailData {
    private LiveCourseDetail detail;
    private List<LiveCourseInfo> liveCourses;

    public LiveDetailData() {
        liveCourses = new ArrayList<>();
    }

    public LiveCourseDetail getDetail() {
        return detail;
    }

    public void setDetail(LiveCourseDetail detail) {
        this.detail = detail;
    }

    public List<LiveCourseInfo> getLiveCourses() {
        return liveCourses;
    }

    public void setLiveCourses(List<LiveCourseInfo> liveCourses) {
        this.liveCourses = liveCourses;
    }
}
