/*
 * Converts between JSON and models through one shared Gson instance. Every reader checks for empty
 * text first and turns parse failures into null or an empty collection instead of an exception.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * JSON to and from models with one shared Gson. Unreadable or empty text gives null for a model
 * and an empty list or map for collections.
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String listToJson(List<?> list) {
        return GSON.toJson(list);
    }

    public static <T> T jsonToModel(Class<T> clazz, String json) {
        // A null string also counts as empty here, so both null and "" give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * For example, "[{..},{..}]" gives two models and "{}" gives an empty list, because the root
     * is not an array. Malformed text such as "[{" throws during parsing, and the catch empties
     * the list so that no partial result escapes.
     */
    public static <T> List<T> jsonToList(Class<T> clazz, String json) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray()) {
                    list.add(GSON.fromJson(e, clazz));
                }
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }

    /**
     * Same as the other overload, with the arguments in the other order.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return jsonToList(clazz, json);
    }

    /** A stored form result: form key to its score or state. */
    public static HashMap<String, Integer> getCheckableMap(String json) {
        HashMap<String, Integer> map = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // The TypeToken keeps the generic map type that erasure would lose. The JSON text
                // "null" parses to null and so also ends as an empty map.
                map = GSON.fromJson(json, new TypeToken<HashMap<String, Integer>>() { }.getType());
            } catch (JsonSyntaxException e) {
                map = null;
            }
        }
        return map == null ? new HashMap<>() : map;
    }
}
