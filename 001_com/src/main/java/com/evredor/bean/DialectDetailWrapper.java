/*
 * Wraps a success flag, one DialectCourse and a list of VideoModel guides into a single object
 * with plain accessors.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.Course.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class DialectDetailWrapper {
    private boolean success;
    /**
     * Stays null until setCourse runs, even when success is true, since nothing here links the
     * two.
     */
    private DialectCourse course;
    /**
     * Starts as an empty list so callers can iterate it without a null check.
     */
    private List<VideoModel> video_guide = new ArrayList<VideoModel>();

    public List<VideoModel> getVideo_guide() {
        return video_guide;
    }

    public void setVideo_guide(List<VideoModel> video_guide) {
        this.video_guide = video_guide;
    }

    public DialectCourse getCourse() {
        return course;
    }

    public void setCourse(DialectCourse course) {
        this.course = course;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
