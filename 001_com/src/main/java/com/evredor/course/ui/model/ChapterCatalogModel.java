/*
 * Holds one row of a chapter catalog list: display strings for cover, code, title and name, the
 * backing Chapter record, an optional expand model, an expanded flag and a progress number. It is
 * a plain mutable holder with no validation. Every field starts as null, false or 0 until it is
 * set, so readers must handle unset values.
 */
package com.evredor.course.ui.model;

import com.evredor.DB.Mapping.course.Chapter;

public class ChapterCatalogModel {
    private String cover;
    private String chapterCode;
    private String chapterTitle;
    private Chapter chapter;
    private String chapterName;
    private ChapterExpandModel expandModel;
    /**
     * Starts false; nothing here ties it to expandModel, so a row can be marked expanded while its
     * expand model is still null.
     */
    private boolean expanded;
    /**
     * No range is enforced; whatever the caller sets is returned unchanged.
     */
    private int progress;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setExpandModel(ChapterExpandModel expandModel) {
        this.expandModel = expandModel;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getProgress() {
        return progress;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getCover() {
        return cover;
    }

    public ChapterExpandModel getExpandModel() {
        return expandModel;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Chapter getChapter() {
        return chapter;
    }
}
