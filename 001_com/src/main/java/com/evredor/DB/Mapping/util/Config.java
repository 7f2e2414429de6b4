/*
 * Sugar ORM table that caches per-user settings for two app areas: a discover page language code,
 * and the dictionary's content type, course type and search history. ConfigService reads and
 * writes it one field at a time. Unlike the other records here, every field starts null.
 */
package com.evredor.DB.Mapping.util;

import com.orm.SugarRecord;

/**
 * 缓存部分配置的表
 */
public class Config extends SugarRecord<Config> {

    /** 用户ID */
    private String userId;
    /////////生活app的缓存部分

    /**发现页面lan_code*/
    private String discoverLanCode;

    /////////词典App的缓存部分
    private String dictionaryContentType;
    private String dictionaryCourseType;
    private String dictionarySearchHistory;

    /**
     * Sugar ORM builds loaded rows through this empty constructor, and ConfigService uses it to
     * create a user's row on the first save.
     */
    public Config(){
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    //---------------------------生活代码----------------------------

    public String getDiscoverLanCode() {
        return discoverLanCode;
    }

    public void setDiscoverLanCode(String discoverLanCode) {
        this.discoverLanCode = discoverLanCode;
    }

    //---------------------------词典代码----------------------------

    public String getDictionaryContentType() {
        return dictionaryContentType;
    }

    public void setDictionaryContentType(String dictionaryContentType) {
        this.dictionaryContentType = dictionaryContentType;
    }

    public String getDictionaryCourseType() {
        return dictionaryCourseType;
    }

    public void setDictionaryCourseType(String dictionaryCourseType) {
        this.dictionaryCourseType = dictionaryCourseType;
    }

    public String getDictionarySearchHistory() {
        return dictionarySearchHistory;
    }

    public void setDictionarySearchHistory(String dictionarySearchHistory) {
        this.dictionarySearchHistory = dictionarySearchHistory;
    }
}
