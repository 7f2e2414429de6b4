/*
 * Gson-mapped timeline entry with a content count, a type, a day number and start and end times;
 * entries sort ascending by list order.
 */
package com.evredor.review.model;

import com.google.gson.annotations.SerializedName;

public class RevisionTimeLinesItem implements Comparable<RevisionTimeLinesItem>{
    @SerializedName("content_num")
    private int contentNum;
    /**
     * JSON content_type is stored as chapterType, so the field name does not match the key.
     */
    @SerializedName("content_type")
    private String chapterType;
    @SerializedName("day_num")
    private int dayNum;
    /**
     * Both times are held as longs, and the class itself does not relate the two values.
     */
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("list_order")
    private int listOrder;

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public String getChapterType() {
        return chapterType;
    }

    public void setChapterType(String chapterType) {
        this.chapterType = chapterType;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    /**
     * This uses the same ordering rule as the chapter catalog item: with list order 4, it returns
     * -1 against 9, 0 against 4, and 1 against 1.
     */
    @Override
    public int compareTo(RevisionTimeLinesItem item) {
        // A null argument returns -1, so this item sorts before null.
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
