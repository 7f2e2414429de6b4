/*
 * Holds one reading chosen in a slide step, with its report ID, audio URL, audio length and text,
 * each behind a getter and setter.
 */
package com.evredor.bean;

/**
 * UTSlide环节中选择的Reading信息
 */

public class ReadingInfo {
    /**
     * Every field starts at 0 or an empty string, so reads made before any setter call return
     * these defaults rather than null.
     */
    private int sound_time = 0; //Reading音频时长
    private String reading_id = ""; //Reading报告ID
    private String sound_url = ""; //Reading音频地址
    private String content = ""; //Reading内容

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getReading_id() {
        return reading_id;
    }

    public void setReading_id(String reading_id) {
        this.reading_id = reading_id;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
