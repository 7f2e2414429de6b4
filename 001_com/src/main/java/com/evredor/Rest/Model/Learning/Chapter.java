/*
 * Read-only Gson model of one chapter, filled from JSON by the SerializedName keys and read only
 * through getters.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 主题中的一个章节：图片、章节内容地址、各语言的简介和三类练习菜单
 */
public class Chapter {
    /**
     * String fields start as empty strings, so a key missing from the JSON leaves "" rather than
     * null.
     */
    @SerializedName("code")
    private String code = "";

    @SerializedName("image")
    private String image = "";

    @SerializedName("core_bg_img")
    private String coreImage = "";

    @SerializedName("improvement_bg_img")
    private String improvementImage = "";

    @SerializedName("homework_bg_img")
    private String homeworkImage = "";

    /**
     * The field keeps the JSON key as its Java name, hence the getter getChapter_url.
     */
    @SerializedName("chapter_url")
    private String chapter_url = "";

    /** 各语言的章节简介，键为语言 */
    @SerializedName("info")
    private Map<String, ChapterInfo> info;

    /**
     * Unlike the strings, info and menus have no default and stay null when their keys are absent.
     */
    @SerializedName("menus")
    private Menu menus;

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getCoreImage() {
        return coreImage;
    }

    public String getImprovementImage() {
        return improvementImage;
    }

    public String getHomeworkImage() {
        return homeworkImage;
    }

    public String getChapter_url() {
        return chapter_url;
    }

    /**
     * May return null; callers should check before looking up a language.
     */
    public Map<String, ChapterInfo> getInfo() {
        return info;
    }

    public Menu getMenus() {
        return menus;
    }
}
