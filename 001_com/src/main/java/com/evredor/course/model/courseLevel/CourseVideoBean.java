/*
 * Holds one study-method video entry parsed by Gson: an id, a sort position, and separate English,
 * Chinese and French detail objects. getInfo picks the English or Chinese detail from the app
 * language reported by SysUtils.
 */
package com.evredor.course.model.courseLevel;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.SysUtils;

import java.io.Serializable;

/**
 * Function:课程中视频相关信息
 */
public class CourseVideoBean implements Serializable {

    private String uuid;
    /**
     * These annotations map the JSON keys "en", "zh_cn" and "fr" onto the descriptive field names;
     * uuid and list_order are matched by their own names.
     */
    @SerializedName(value = "en")
    private VideoInfoBean englishInfo;
    @SerializedName(value = "zh_cn")
    private VideoInfoBean chineseInfo;
    @SerializedName(value = "fr")
    private VideoInfoBean frInfo;
    private int list_order;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public VideoInfoBean getEnglishInfo() {
        return englishInfo;
    }

    public void setEnglishInfo(VideoInfoBean englishInfo) {
        this.englishInfo = englishInfo;
    }

    public VideoInfoBean getChineseInfo() {
        return chineseInfo;
    }

    public void setChineseInfo(VideoInfoBean chineseInfo) {
        this.chineseInfo = chineseInfo;
    }

    /**
     * Only the exact language code "zh" selects the Chinese entry. Every other code, French
     * included, gets English, so frInfo is reachable only through getFrInfo.
     */
    public VideoInfoBean getInfo(){
        if ("zh".equals(SysUtils.getLang())){
            return getChineseInfo();
        } else {
            return getEnglishInfo();
        }
    }

    public VideoInfoBean getFrInfo() {
        return frInfo;
    }

    public void setFrInfo(VideoInfoBean frInfo) {
        this.frInfo = frInfo;
    }
}
