/*
 * Holds the basic description of one course as a mutable, Serializable bean: code, type, language,
 * chapter count, theme color, title, dictionary flag, level category and pronunciation voices.
 * Each field has a plain getter and setter with no checks, so any validation falls on callers.
 * Fields marked with Gson's SerializedName are bound to the JSON key in the annotation. Under
 * Gson's default naming, the rest are bound under their own field names, so renaming one of those
 * fields changes the key it is read from.
 */
package com.evredor.course.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.model.sound.SoundRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseBaseInfoBean implements Serializable {

    private String code;
    /**
     * A primitive int, so a course whose type was never set reads as 0.
     */
    private int course_type; //课程的类型
    private String lan_code;
    private int catalogNumber;      //章节数量
    private String themeColor;      //主题色

    /**
     * Bound to the key content_versions. It starts as an empty list, so a response without the key
     * leaves an empty list rather than null, though setContentVersions can still store null.
     */
    @SerializedName("content_versions")
    private List<CourseVersionInfo> contentVersions = new ArrayList<>();

    private MultiLanguageModel title;
    /**
     * A primitive, so it reads as false until set.
     */
    private boolean hasDict;// 是否已经点亮字典
    private String levelCatUUID;// 等级分类uuid

    /**
     * Kept as a plain String, separate from soundRoleList; nothing here checks that it names one
     * of the roles in that list.
     */
    private String defaultActor;//默认发音人
    /** 课程所支持的所有发音人 */
    @SerializedName("soundActors")
    private List<SoundRole> soundRoleList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public List<CourseVersionInfo> getContentVersions() {
        return contentVersions;
    }

    public void setContentVersions(List<CourseVersionInfo> contentVersions) {
        this.contentVersions = contentVersions;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public boolean isHasDict() {
        return hasDict;
    }

    public void setHasDict(boolean hasDict) {
        this.hasDict = hasDict;
    }

    public List<SoundRole> getSoundRoleList() {
        return soundRoleList;
    }

    public void setSoundRoleList(List<SoundRole> soundRoleList) {
        this.soundRoleList = soundRoleList;
    }

    public String getDefaultActor() {
        return defaultActor;
    }

    public void setDefaultActor(String defaultActor) {
        this.defaultActor = defaultActor;
    }

    public int getCatalogNumber() {
        return catalogNumber;
    }

    public void setCatalogNumber(int catalogNumber) {
        this.catalogNumber = catalogNumber;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getLevelCatUUID() {
        return levelCatUUID;
    }

    public void setLevelCatUUID(String levelCatUUID) {
        this.levelCatUUID = levelCatUUID;
    }

}
