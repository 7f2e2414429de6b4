/*
 * Gson-mapped chapter entry that carries the same count and flag fields as the plain catalog item,
 * plus display data such as cover, title, description and code. Entries sort ascending by position
 * rather than by list order.
 */
package com.evredor.review.model;

import com.google.gson.annotations.SerializedName;

public class GeneralChapterCatalogs implements Comparable<GeneralChapterCatalogs> {
    private String id;
    @SerializedName("chapter_uuid")
    private String chapterUuid;
    @SerializedName("has_new")
    private String hasNew;
    @SerializedName("content_num")
    private int contentNum;
    /**
     * This field and the four after it have no SerializedName, so with Gson's default naming they
     * match JSON keys spelled exactly like the field names.
     */
    private String cover;
    private String chapterTitle;
    private String chapterDesc;
    private String chapterCode;
    /**
     * This is the only sort key used by compareTo; it defaults to 0, so entries whose JSON lacks
     * it all compare equal.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterUuid() {
        return chapterUuid;
    }

    public void setChapterUuid(String chapterUuid) {
        this.chapterUuid = chapterUuid;
    }

    public String getHasNew() {
        return hasNew;
    }

    public void setHasNew(String hasNew) {
        this.hasNew = hasNew;
    }

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getChapterDesc() {
        return chapterDesc;
    }

    public void setChapterDesc(String chapterDesc) {
        this.chapterDesc = chapterDesc;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sorts ascending by position: at position 3, this returns -1 against an argument at 7, 0
     * against one at 3, and 1 against one at 1.
     */
    @Override
    public int compareTo(GeneralChapterCatalogs catalogs) {
        // A null argument yields -1, so this entry orders ahead of null.
        if (catalogs == null) {
            return -1;
        }
        if (catalogs.getPosition() == this.getPosition()) {
            return 0;
        } else if (catalogs.getPosition() > this.getPosition()) {
            return -1;
        } else {
            return 1;
        }
    }
}
