/*
 * Describes one day or lesson slot. It holds month and day text, a timestamp, a Chapter, an index
 * and a theme index, and progress and total counts for core lessons, homework and improvement
 * lessons. It also holds flags for selection, lock, exam day and unit exam state. The class only
 * stores values: callers fill it and read it back.
 */
package com.evredor.bean;

import com.evredor.DB.Mapping.course.Chapter;

public class LessData {

    /**
     * No field has an initializer, so strings read null, ints 0, booleans false and chapter null
     * until set.
     */
    private String month;
    private boolean isSelected;
    /**
     * month and day are kept as strings next to the long time. Nothing here derives one from the
     * other, so changing time leaves them as they were.
     */
    private String day;
    private long time;
    private Chapter chapter;
    private int index;
    private int themeIndex;
    /**
     * Each progress field pairs with a total field, yet no check keeps progress between 0 and its
     * total.
     */
    private int coreLessTotal;
    private int homeworkTotal;
    private int coreLessProgress;
    private int homeworkProgress;
    private int improvementLessTotal;
    private int improvementLessProgress;
    private boolean isExaminationDay;
    private boolean isLocked;
    /**
     * These fields use snake_case, unlike the camelCase fields above. Their accessors follow the
     * field names, giving isHas_unit_exam_done.
     */
    private boolean has_unit_exam_done;
    private boolean has_unit_exam_content;
    private String themecode;

    public String getThemecode() {
        return themecode;
    }

    public void setThemecode(String themecode) {
        this.themecode = themecode;
    }

    public boolean isHas_unit_exam_done() {
        return has_unit_exam_done;
    }

    public void setHas_unit_exam_done(boolean has_unit_exam_done) {
        this.has_unit_exam_done = has_unit_exam_done;
    }

    public boolean isHas_unit_exam_content() {
        return has_unit_exam_content;
    }

    public void setHas_unit_exam_content(boolean has_unit_exam_content) {
        this.has_unit_exam_content = has_unit_exam_content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public int getHomeworkTotal() {
        return homeworkTotal;
    }

    public void setHomeworkTotal(int homeworkTotal) {
        this.homeworkTotal = homeworkTotal;
    }

    public int getHomeworkProgress() {
        return homeworkProgress;
    }

    public void setHomeworkProgress(int homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public int getImprovementLessProgress() {
        return improvementLessProgress;
    }

    public void setImprovementLessProgress(int improvementLessProgress) {
        this.improvementLessProgress = improvementLessProgress;
    }

    public int getImprovementLessTotal() {
        return improvementLessTotal;
    }

    public void setImprovementLessTotal(int improvementLessTotal) {
        this.improvementLessTotal = improvementLessTotal;
    }

    public int getCoreLessTotal() {
        return coreLessTotal;
    }

    public void setCoreLessTotal(int coreLessTotal) {
        this.coreLessTotal = coreLessTotal;
    }

    public int getCoreLessProgress() {
        return coreLessProgress;
    }

    public void setCoreLessProgress(int coreLessProgress) {
        this.coreLessProgress = coreLessProgress;
    }

    public boolean isExaminationDay() {
        return isExaminationDay;
    }

    /**
     * The setter is setIsExaminationDay while the getter is isExaminationDay. isLocked and
     * isSelected follow the same pattern, so callers use these exact names.
     */
    public void setIsExaminationDay(boolean isExaminationDay) {
        this.isExaminationDay = isExaminationDay;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public String getMonth() {
        return month;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Stores the given Chapter reference without copying it.
     */
    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }
}
