/*
 * Records where a course stands: the current chapter code and a start date as a long, read by
 * Gson. Being Serializable lets it be written with Java serialization; absent keys leave "" and 0.
 */
package com.evredor.Rest.Model.Store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:    课程当前进度，模型
 */
public class ScheduleInfo implements Serializable{
    @SerializedName("chapter_code")
    private String chapter_code = "";
    @SerializedName("start_date")
    private long start_date = 0;

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }
}
