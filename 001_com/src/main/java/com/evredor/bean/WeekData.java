/*
 * Describes one week of lessons: a theme code, a progress position, a title and the list of
 * LessData entries.
 */
package com.evredor.bean;

import java.util.List;

public class WeekData {

    private String themecode;

    /**
     * Defaults to 0 until setProgressPosition runs.
     */
    private int progressPosition;

    private String title;

    /**
     * Null until setLesses runs, so callers must check before iterating or sizing it.
     */
    private List<LessData> lesses;

    public String getThemecode() {
        return themecode;
    }

    public void setThemecode(String themecode) {
        this.themecode = themecode;
    }

    public int getProgressPosition() {
        return progressPosition;
    }

    public void setProgressPosition(int progressPosition) {
        this.progressPosition = progressPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LessData> getLesses() {
        return lesses;
    }

    public void setLesses(List<LessData> lesses) {
        this.lesses = lesses;
    }

}
