/*
 * Reads and writes single fields of a user's Config row, found through
 * ConfigEngine.queryUserConfig. Each save method looks the row up, creates it with the user ID if
 * none exists, sets its one field and saves, so the other stored fields keep their values. Each
 * getter returns null both when the user has no row and when that field was never saved.
 */
package com.evredor.DB.service;

import com.evredor.DB.Engine.util.ConfigEngine;
import com.evredor.DB.Mapping.util.Config;

public class ConfigService {

    //---------------------------生活代码----------------------------

    /**保存发现界面languageCode*/
    public static void saveDiscoverLanCode(String userId, String discoverLanCode){
        Config config = ConfigEngine.queryUserConfig(userId);
        // The first save of any field also creates the row, and the row's other fields stay null
        // until their own save.
        if (config == null) {
            config = new Config();
            config.setUserId(userId);
        }
        config.setDiscoverLanCode(discoverLanCode);
        config.save();
    }
    /**获取发现界面languageCode*/
    public static String getDiscoverLanCode(String userId){
        Config config = ConfigEngine.queryUserConfig(userId);
        // The lookup runs on every call; nothing is cached in this class.
        return config!=null? config.getDiscoverLanCode():null;
    }

    //---------------------------词典代码----------------------------

    /**保存适合人群Type*/
    public static void saveDictionaryContent(String userId, String dicContentType){
        Config config = ConfigEngine.queryUserConfig(userId);
        if (config == null) {
            config = new Config();
            config.setUserId(userId);
        }
        config.setDictionaryContentType(dicContentType);
        config.save();
    }
    /**获取适合人群Type*/
    public static String getDictionaryContent(String userId){
        Config config = ConfigEngine.queryUserConfig(userId);
        return config!=null? config.getDictionaryContentType():null;
    }

    /**保存课程Type*/
    public static void saveDictionaryCourse(String userId, String dicCourseType){
        Config config = ConfigEngine.queryUserConfig(userId);
        if (config == null) {
            config = new Config();
            config.setUserId(userId);
        }
        config.setDictionaryCourseType(dicCourseType);
        config.save();
    }
    /**获取课程Type*/
    public static String getDictionaryCourse(String userId){
        Config config = ConfigEngine.queryUserConfig(userId);
        return config!=null? config.getDictionaryCourseType():null;
    }

    /**保存dictionarySearchHistory*/
    public static void saveDictionaryHistory(String userId, String dicSearchHistory){
        Config config = ConfigEngine.queryUserConfig(userId);
        if (config == null) {
            config = new Config();
            config.setUserId(userId);
        }
        config.setDictionarySearchHistory(dicSearchHistory);
        config.save();
    }
    /**获取dictionarySearchHistory*/
    public static String getDictionaryHistory(String userId){
        Config config = ConfigEngine.queryUserConfig(userId);
        return config!=null? config.getDictionarySearchHistory():null;
    }

}
