/*
 * Records one study-plan entry: a chapter code, a date_time value held as a long, and an integer
 * state, each with a getter and setter.
 */
package com.evredor.bean;

public class StudyPlan {

    /**
     * Only chapter_code has a default, the empty string; the other two read 0 until set.
     */
    private String chapter_code = "";
    private long date_time;
    private int state;

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }

    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
