/*
 * Sends user actions to the key-data log: each method puts its one value, if it has one, into a
 * map, turns the map into JSON with getJsonParams and uploads that JSON with the action name.
 */
package com.evredor.utils.analysis;

import com.evredor.utils.CollectKeyDataUtils;

import java.util.HashMap;

/**
 * Uploads a named user action through the key-data log, with the few values it carries.
 */
public class ActionUploadMethodUtils {

    /**
     * An empty map is still converted and sent, so the action is logged with no values.
     */
    public static void actionWithoutParams(String action) {
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(new HashMap<String, Object>()), action);
    }

    public static void actionWithCourseCode(String courseCode, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_code", courseCode);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(params), action);
    }

    public static void actionSharedWithChannel(String channel, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(params), action);
    }
}
