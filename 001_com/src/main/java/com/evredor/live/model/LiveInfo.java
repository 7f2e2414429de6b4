/*
 * Details of a live broadcast read through getters: teacher name, description and photo, a date
 * notice text, the video and cover URLs, a list of poster strings, and realStartTime as a long.
 * The class has no setters, so the values are always filled in from outside it.
 */
package com.evredor.live.model;

import java.util.List;

public class LiveInfo {
    private long realStartTime;
    private String teacherName;
    private String dateNotice;
    private String disTeacherPhoto;
    private String teacherDescription;
    private String videoUrl;
    private String videoCoverUrl;
    private List<String> posters;

    public long getRealStartTime() {
        return realStartTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getDateNotice() {
        return dateNotice;
    }

    public String getDisTeacherPhoto() {
        return disTeacherPhoto;
    }

    public String getTeacherDescription() {
        return teacherDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public List<String> getPosters() {
        return posters;
    }
}
