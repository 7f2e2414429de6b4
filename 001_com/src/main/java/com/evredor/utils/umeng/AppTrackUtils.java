/*
 * Reports analytics events to Umeng through MobclickAgent, with each overload building a parameter
 * map for one event ID. Every overload adds the device name and, when a user is present, a VIP
 * flag and the user's last official course, then sends the event. A null context drops the event
 * without sending anything.
 */
package com.evredor.utils.umeng;

import android.content.Context;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.common.AppConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AppTrackUtils {

    /**
     * 页面点击行为
     */
    public static void uploadPageAction(Context activity, String eventId) {

        // A null context returns before any map is built, so nothing is reported and no exception
        // is raised.
        if (activity == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("equipment_type", AppConfiguration.getDevName());
        User user = KuyuApplication.getUser_2();
        if(user != null){
            // The VIP flag is sent as text, so a member whose membership is valid gives "1" and
            // anyone else gives "0".
            params.put("is_vip", user.isMemberValid() ? "1" : "0");
            params.put("course_type", user.getLastOfficialCourse());
        }
        MobclickAgent.onEvent(activity, eventId, params);
    }

    /**
     * 页面点击行为
     */
    public static void uploadPageAction(Context activity, String eventId, String key, String value) {

        if (activity == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The caller's pair is added first, so a key named "equipment_type", "is_vip" or
        // "course_type" is overwritten by the values set below.
        params.put(key, value);
        params.put("equipment_type", AppConfiguration.getDevName());
        User user = KuyuApplication.getUser_2();
        if(user != null){
            params.put("is_vip", user.isMemberValid() ? "1" : "0");
            params.put("course_type", user.getLastOfficialCourse());
        }
        MobclickAgent.onEvent(activity, eventId, params);
    }

    /**
     * 页面点击行为
     */
    public static void uploadPageAction(Context activity, String eventId, String key, Object value) {

        if (activity == null) {
            return;
        }

        // The values are Objects rather than Strings, so this overload sends with onEventObject
        // instead of onEvent.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        params.put("equipment_type", AppConfiguration.getDevName());
        User user = KuyuApplication.getUser_2();
        if(user != null){
            params.put("is_vip", user.isMemberValid() ? "1" : "0");
            params.put("course_type", user.getLastOfficialCourse());
        }
        MobclickAgent.onEventObject(activity, eventId, params);
    }

    /**
     * 页面点击行为
     */
    public static void uploadPageAction(Context activity, String eventId, HashMap<String, String> params) {

        if (activity == null) {
            return;
        }

        // The caller's own map is filled in place, so it still holds the added keys after the
        // call, and it must not be null.
        params.put("equipment_type", AppConfiguration.getDevName());
        User user = KuyuApplication.getUser_2();
        if(user != null){
            params.put("is_vip", user.isMemberValid() ? "1" : "0");
            params.put("course_type", user.getLastOfficialCourse());
        }
        MobclickAgent.onEvent(activity, eventId, params);
    }
}
