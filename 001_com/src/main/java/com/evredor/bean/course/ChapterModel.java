/*
 * Describes one chapter: the string fields code, flag, chapter_url and two image strings, three
 * SimpleLanguageModel texts, and a CourseContentInfo object. LevelModel keeps a list of these.
 */
package com.evredor.bean.course;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.SimpleLanguageModel;
import com.evredor.course.model.CourseContentInfo;

public class ChapterModel {
    /**
     * No field has an initialiser, so each getter returns null until its setter runs.
     */
    private String chapter_url;
    private String code;
    /**
     * Gson reads this field from the JSON key "common-des". A hyphen cannot appear in a Java
     * identifier, so the annotation maps that key to commonDes. Without it, Gson's default naming
     * would look for a key named commonDes and leave this field null.
     */
    @SerializedName("common-des")
    private SimpleLanguageModel commonDes;
    private SimpleLanguageModel des;
    private String flag;
    private String image_bg;
    private String image_bg2;
    private CourseContentInfo pro_content_info;
    private SimpleLanguageModel title;

    public String getChapter_url() {
        return chapter_url;
    }

    public void setChapter_url(String chapter_url) {
        this.chapter_url = chapter_url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SimpleLanguageModel getCommonDes() {
        return commonDes;
    }

    public void setCommonDes(SimpleLanguageModel commonDes) {
        this.commonDes = commonDes;
    }

    public SimpleLanguageModel getDes() {
        return des;
    }

    public void setDes(SimpleLanguageModel des) {
        this.des = des;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getImage_bg() {
        return image_bg;
    }

    public void setImage_bg(String image_bg) {
        this.image_bg = image_bg;
    }

    public String getImage_bg2() {
        return image_bg2;
    }

    public void setImage_bg2(String image_bg2) {
        this.image_bg2 = image_bg2;
    }

    public CourseContentInfo getPro_content_info() {
        return pro_content_info;
    }

    public void setPro_content_info(CourseContentInfo pro_content_info) {
        this.pro_content_info = pro_content_info;
    }

    public SimpleLanguageModel getTitle() {
        return title;
    }

    public void setTitle(SimpleLanguageModel title) {
        this.title = title;
    }
}
