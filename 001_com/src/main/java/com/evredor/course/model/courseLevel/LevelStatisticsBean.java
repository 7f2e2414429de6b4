/*
 * Holds one entry of a level's study-material overview: a count, a sort position, and an English
 * and a Chinese label. getTag returns the label for the current app language.
 */
package com.evredor.course.model.courseLevel;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.SysUtils;

import java.io.Serializable;

/**
 * Function: 学习资料概览
 */
public class LevelStatisticsBean implements Serializable {

    /**
     * zh-CN : 1939词
     * num : 9
     * en : 1939 words
     * list_order : 0
     */

    @SerializedName(value = "en")
    private String englishTag;
    /**
     * Gson fills this field only from the key written with an underscore, zh_CN.
     */
    @SerializedName(value = "zh_CN")
    private String chineseTag;
    private int num;
    private int list_order;

    public String getEnglishTag() {
        return englishTag;
    }

    public void setEnglishTag(String englishTag) {
        this.englishTag = englishTag;
    }

    public String getChineseTag() {
        return chineseTag;
    }

    public void setChineseTag(String chineseTag) {
        this.chineseTag = chineseTag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    /**
     * "zh" gives the Chinese label and any other language code gives the English one. Either may
     * be null if its key was absent from the JSON.
     */
    public String getTag(){
        if ("zh".equals(SysUtils.getLang())) return getChineseTag();
        return getEnglishTag();
    }
}
