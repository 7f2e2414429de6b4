/*
 * Describes the live lessons of one course level. Gson maps courseCode and level onto courseUuid
 * and levelCode and liveImages onto liveImageList, next to a ChapterLiveLesson list, a title and
 * techPhoto. Most fields start as empty strings or empty lists rather than null, and
 * getLiveTeacherPhoto takes the first image as the teacher photo.
 */
package com.evredor.course.model.live;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LevelLiveCourse implements Serializable {

    @SerializedName("courseCode")
    private String courseUuid = "";
    @SerializedName("level")
    private String levelCode = "";
    private List<ChapterLiveLesson> liveCourses = new ArrayList<>();
    private String title = "";
    /**
     * The only field without a default value, so it stays null until it is set.
     */
    private String techPhoto;
    @SerializedName("liveImages")
    private List<String> liveImageList = new ArrayList<>();


    public String getCourseUuid() {
        return courseUuid;
    }

    public void setCourseUuid(String courseUuid) {
        this.courseUuid = courseUuid;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public List<ChapterLiveLesson> getLiveCourses() {
        return liveCourses;
    }

    public void setLiveCourses(List<ChapterLiveLesson> liveCourses) {
        this.liveCourses = liveCourses;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTechPhoto() {
        return techPhoto;
    }

    public void setTechPhoto(String techPhoto) {
        this.techPhoto = techPhoto;
    }

    public List<String> getLiveImageList() {
        return liveImageList;
    }

    public void setLiveImageList(List<String> liveImageList) {
        this.liveImageList = liveImageList;
    }

    /**
     * Returns the first entry when CommonUtils.isListValid accepts the list, otherwise an empty
     * string; it never reads techPhoto.
     */
    public String getLiveTeacherPhoto() {
        if (CommonUtils.isListValid(liveImageList)) {
            return liveImageList.get(0);
        } else {
            return "";
        }
    }
}
