/*
 * Holds the data of one course level as a plain serializable bean: a uuid and level_code, a
 * localized title, tag and desc as MultiLanguageStringBean values, a display color and bgImg, a
 * sound with its sound_time, a list of LevelStatisticsBean entries and a level_cat_uuid. Every
 * getter returns its field as stored and every setter replaces it, with no checks or copies.
 */
package com.evredor.course.model.courseLevel;

import com.evredor.course.model.MultiLanguageStringBean;

import java.io.Serializable;
import java.util.List;

public class LevelInfoBean implements Serializable {

    private String uuid;
    private String level_code;
    private String sound;
    private MultiLanguageStringBean title;
    /**
     * Primitive flag, so it reads false when never set; its getter is named isIs_del, which is the
     * bean form for a boolean called is_del.
     */
    private boolean is_del;
    private MultiLanguageStringBean tag;
    private MultiLanguageStringBean desc;
    private String color;
    private String bgImg;
    /**
     * Null until setStatistics runs; the getter hands out this same list object, so changes a
     * caller makes to it show up in the bean.
     */
    private List<LevelStatisticsBean> statistics;
    private String level_cat_uuid;
    /**
     * Primitive int, so an unset value reads 0 rather than null.
     */
    private int sound_time;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLevel_code() {
        return level_code;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public MultiLanguageStringBean getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageStringBean title) {
        this.title = title;
    }

    public boolean isIs_del() {
        return is_del;
    }

    public void setIs_del(boolean is_del) {
        this.is_del = is_del;
    }

    public MultiLanguageStringBean getTag() {
        return tag;
    }

    public void setTag(MultiLanguageStringBean tag) {
        this.tag = tag;
    }

    public MultiLanguageStringBean getDesc() {
        return desc;
    }

    public void setDesc(MultiLanguageStringBean desc) {
        this.desc = desc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<LevelStatisticsBean> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<LevelStatisticsBean> statistics) {
        this.statistics = statistics;
    }

    public String getLevel_cat_uuid() {
        return level_cat_uuid;
    }

    public void setLevel_cat_uuid(String level_cat_uuid) {
        this.level_cat_uuid = level_cat_uuid;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }


}
