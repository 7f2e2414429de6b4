/*
 * Groups string constants used by the revision screens: names prefixed KEY_ are keys, and those
 * prefixed CONTENT_TYPE_ and REVISE_TYPE_ are string values.
 */
package com.evredor.review.utils;

public class ReviseConstants {

    public static final String KEY_CHAPTER_NAME = "chapterName";
    public static final String KEY_CHAPTER_CODE = "chapterCode";
    public static final String KEY_LEVEL_UUID = "levelUUID";
    public static final String KEY_CHAPTER_UUID = "chapterUUID";
    public static final String KEY_SLIDES = "slides";
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_LEVEL_CODE = "levelCode";
    /**
     * Code matching on the literal text must use the value, not the constant name: this key is
     * "revisionMode", and KEY_REVISE_TYPE is "keyReviseType".
     */
    public static final String KEY_REVISE_MODE = "revisionMode";
    public static final String KEY_SMART_DAYS = "smartDays";
    public static final String KEY_SMART_START_TIMES = "smartStartTimes";
    public static final String KEY_SMART_END_TIMES = "smartEndTimes";
    public static final String KEY_HAS_VIEW_REVISE_METHOD = "hasViewReviseMethod";
    public static final String KEY_REVISE_TYPE = "keyReviseType";


    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_AUTO_SPEAK = "autoSpeak";
    /**
     * Its value is "repeatSpeak", which differs from the constant's name.
     */
    public static final String CONTENT_TYPE_REPEAT_READING = "repeatSpeak";
    public static final String CONTENT_TYPE_WRONG = "wrongContent";


    public static final String REVISE_TYPE_GENERAL = "generalType";
    public static final String REVISE_TYPE_SMART = "smartType";

}
