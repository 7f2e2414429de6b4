/*
 * Groups the explanation video list with the lesson status flags for one course content response;
 * both fields stay null until set.
 */
package com.evredor.course.model;

import java.util.List;

public class CourseContentInfo {
    private List<TeachingVideoInfo> explainVideos;

    private LessonInfo lessonInfo;

    public List<TeachingVideoInfo> getExplainVideos() {
        return explainVideos;
    }

    public void setExplainVideos(List<TeachingVideoInfo> explainVideos) {
        this.explainVideos = explainVideos;
    }

    public LessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(LessonInfo lessonInfo) {
        this.lessonInfo = lessonInfo;
    }
}
