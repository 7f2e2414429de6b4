package com.evredor.course.model.live;

/**
 * Live lesson attached to a chapter: identity, display strings, play state and several timing
 * values.
 */
public class ChapterLiveLesson {
    private String liveCourseUuid;
    private int type;
    private String uuid;
    private String cover;
    private String title;
    /**
     * startTime is a string, while realStartTime is a long. They are two separate fields, and
     * neither is converted from the other here.
     */
    private String startTime;
    private int videoTime;
    private LiveFinishState playState;
    private String teacherPhoto;
    /**
     * baseTime and the two countdown values are set independently. leftTime, state and
     * realStartTime have only getters, so they change only through deserialization or reflection.
     */
    private long baseTime;
    private long endCountDownTime;
    private int leftTime;
    private long countDownTime;
    private long realStartTime;
    private String chapterCode;
    private int state;

    public String getLiveCourseUuid() {
        return liveCourseUuid;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public LiveFinishState getPlayState() {
        return playState;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public long getEndCountDownTime() {
        return endCountDownTime;
    }

    public void setLiveCourseUuid(String liveCourseUuid) {
        this.liveCourseUuid = liveCourseUuid;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setEndCountDownTime(long endCountDownTime) {
        this.endCountDownTime = endCountDownTime;
    }

    public long getRealStartTime() {
        return realStartTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public int getState() {
        return state;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }
}
