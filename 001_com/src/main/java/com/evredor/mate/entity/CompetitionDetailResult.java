/*
 * Detail response whose data field is another CompetitionDetailResult, so one class holds both the
 * success flag and the title, content and cover fields.
 */
package com.evredor.mate.entity;

public class CompetitionDetailResult {
    private boolean success;
    private CompetitionDetailResult data;
    private String title;
    private String content;
    /**
     * Cover height and width are 0 when unset, so a ratio computed from them needs a width above
     * 0.
     */
    private int coverHeight;
    private int coverWidth;
    private String coverUrl;

    public boolean isSuccess() {
        return success;
    }

    public CompetitionDetailResult getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
