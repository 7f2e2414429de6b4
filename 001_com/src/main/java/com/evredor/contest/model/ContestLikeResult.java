package com.evredor.contest.model;

import com.evredor.course.model.CourseContentData;

public class ContestLikeResult {
    private CourseContentData data;
    private boolean success;

    public CourseContentData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
