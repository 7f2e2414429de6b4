/*
 * Serializable content item: code, image, sentence, sentence_trans and sound strings plus an int
 * sound_time, all read-only here.
 */
package com.evredor.bean.feed.dialect;

import java.io.Serializable;

public class DialectCourseContent implements Serializable {
    private String code;
    private String image;
    private String sentence;
    private String sentence_trans;
    private String sound;
    /**
     * Defaults to 0 when absent, so an omitted value and an explicit 0 read the same.
     */
    private int sound_time;

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentence_trans() {
        return sentence_trans;
    }

    public String getSound() {
        return sound;
    }

    public int getSound_time() {
        return sound_time;
    }
}
