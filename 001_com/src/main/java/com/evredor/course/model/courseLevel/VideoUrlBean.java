/*
 * Holds the two stream addresses of a video; Gson fills mp4Url from the JSON key mp4 and m3u8Url
 * from m3u8, so renaming the fields keeps the wire format.
 */
package com.evredor.course.model.courseLevel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoUrlBean implements Serializable {

    @SerializedName("mp4")
    private String mp4Url;
    @SerializedName("m3u8")
    private String m3u8Url;

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

}
