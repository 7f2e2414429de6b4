/*
 * Gson-mapped record for one chapter entry of a catalog. The annotations map the JSON snake_case
 * keys onto camel-case fields, and items sort ascending by list order through compareTo.
 */
package com.evredor.review.model;

import com.google.gson.annotations.SerializedName;

public class ChapterCatalogItem implements Comparable<ChapterCatalogItem> {
    /**
     * id has no annotation, so Gson reads it from the JSON key of the same name.
     */
    private String id;
    @SerializedName("chapter_uuid")
    private String chapterUuid;
    /**
     * Kept as a String; nothing here parses it into a boolean.
     */
    @SerializedName("has_new")
    private String hasNew;
    @SerializedName("content_num")
    private int contentNum;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("list_order")
    private int listOrder;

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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    /**
     * Orders by listOrder ascending. An item with order 2 compared with one of order 5 returns -1,
     * so it sorts first, and equal orders return 0.
     */
    @Override
    public int compareTo(ChapterCatalogItem item) {
        // A null argument returns -1, placing this item before null.
        if (item == null) {
            return -1;
        }
        if (item.getListOrder() == this.getListOrder()) {
            return 0;
        } else if (item.getListOrder() > this.getListOrder()) {
            return -1;
        } else {
            return 1;
        }
    }
}
