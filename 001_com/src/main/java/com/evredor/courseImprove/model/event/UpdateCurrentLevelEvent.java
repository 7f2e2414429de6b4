/*
 * Carries a course code together with a level index as one value.
 */
package com.evredor.courseImprove.model.event;

public class UpdateCurrentLevelEvent {
    /**
     * The fields are public and also have setters, so direct writes and setter calls change the
     * same state; no range check is made on levelIndex.
     */
    public String courseCode;
    public int levelIndex;

    public UpdateCurrentLevelEvent(String courseCode, int levelIndex) {
        this.courseCode = courseCode;
        this.levelIndex = levelIndex;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }
}
