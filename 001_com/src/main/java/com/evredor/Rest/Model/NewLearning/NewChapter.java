/*
 * Holds one chapter entry of a course map, read from JSON with Gson. It carries the lesson or
 * challenge code, its map image, three background images for the core, improvement and homework
 * sections, a chapter URL and per-key chapter info. No field has a default, so any key missing
 * from the JSON leaves that field null.
 */
package com.evredor.Rest.Model.NewLearning;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.Learning.ChapterInfo;

import java.util.Map;

/**
 * 单个小节模型
 */
public class NewChapter {

    @SerializedName("code")
    private String code; //当前课时或者挑战的值
    @SerializedName("image")
    private String image; //当前课时或者挑战在课程地图上的图片
    /**
     * Background image for the core-lesson section, read from the "core_bg_img" key;
     * improvementImage and homeworkImage below follow the same pattern with their own keys.
     */
    @SerializedName("core_bg_img")
    private String coreImage;
    @SerializedName("improvement_bg_img")
    private String improvementImage;
    @SerializedName("homework_bg_img")
    private String homeworkImage;
    @SerializedName("chapter_url")
    private String chapter_url;
    /**
     * Keyed by the property names of the "info" JSON object, each mapped to a ChapterInfo; null
     * rather than empty when the key is absent.
     */
    @SerializedName("info")
    private Map<String, ChapterInfo> info;

    public String getCoreImage() {
        return coreImage;
    }

    public void setCoreImage(String coreImage) {
        this.coreImage = coreImage;
    }

    public String getImprovementImage() {
        return improvementImage;
    }

    public void setImprovementImage(String improvementImage) {
        this.improvementImage = improvementImage;
    }

    public String getHomeworkImage() {
        return homeworkImage;
    }

    public void setHomeworkImage(String homeworkImage) {
        this.homeworkImage = homeworkImage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Map<String, ChapterInfo> getInfo() {
        return info;
    }

    public void setInfo(Map<String, ChapterInfo> info) {
        this.info = info;
    }

    public String getChapter_url() {
        return chapter_url;
    }

    public void setChapter_url(String chapter_url) {
        this.chapter_url = chapter_url;
    }
}
