/*
 * Collects one study record: course code, progress, chapter level, cover, title and correct rate,
 * each set through its own setter with no checks. progress and chapterLevel are Strings while
 * correctRate is a float, so a caller holding a numeric progress must format it first.
 */
package com.evredor.bean;

public class StudyRecordModel {
    private String code;
    private String progress;
    private String chapterLevel;
    private String cover;
    private String title;
    private float correctRate;

    public void setCode(String code) {
        this.code = code;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setChapterLevel(String chapterLevel) {
        this.chapterLevel = chapterLevel;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCorrectRate(float correctRate) {
        this.correctRate = correctRate;
    }
}
