package com.evredor.utils;

import android.text.TextUtils;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.KuyuApplication;
import com.evredor.course.utils.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the key-data (statistics) payloads: "&"-separated fields, the action key first, sent by
 * FailKeyData (which keeps what cannot be sent for a later retry).
 */
public class CollectKeyDataUtils {

    private static String orNull(String value) {
        // Empty or null becomes the text "null", so every field is present and each keeps its
        // place.
        return TextUtils.isEmpty(value) ? "null" : value;
    }

    /**
     * The leading fields of every payload: key&userId&seconds&appVersion&channel&page, "null" for
     * an empty one. Callers append their own fields after another "&".
     */
    public static String getBasicParams(String key) {
        // The time is in whole seconds, not milliseconds. The values are joined as they are, and
        // the field split relies on none of them holding "&".
        return orNull(key)
                + "&" + orNull(KuyuApplication.getUserId_2())
                + "&" + System.currentTimeMillis() / 1000
                + "&" + orNull(SysUtils.getAppVersionName(KuyuApplication.application))
                + "&" + orNull(KuyuApplication.CHANNEL_NAME)
                + "&" + orNull(KuyuApplication.curPageName);
    }

    /** The extra values of a page or action as a JSON object. */
    public static String getJsonParams(Map<String, ?> params) {
        return GsonUtils.toJson(params);
    }

    /** Sends an action with its JSON values (URL-encoded) after the basic fields. */
    public static void uploadActionLog(String json, String actionKey) {
        String value;
        try {
            // Encoded so that "&" and other reserved characters in the JSON cannot split this
            // field.
            value = URLEncoder.encode(orNull(json), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // "null" keeps the field count the same as for a missing value.
            value = "null";
        }
        FailKeyData.postKeyDataNow(getBasicParams(actionKey) + "&" + value);
    }
}
