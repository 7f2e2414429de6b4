/*
 * Holds course constants: fetch depths, download flags, one-letter prefixes for the levels of
 * course IDs, lookup maps between level numbers, level names and indexes, and two chapter page URL
 * prefixes. A static block fills the maps when the class loads, so they are complete before any
 * read. The maps are public and mutable HashMaps.
 */
package com.evredor.course.utils;

import java.util.HashMap;

public class CourseConstants {
    //课程深度
    public static final int DEPTH_TO_FETCH_COURSE = 4;
    public static final int DEPTH_TO_FETCH_PART = -1;
    public static final int DEPTH_TO_FETCH_KID_COURSE = -1;
    public static final int DEPTH_TO_FETCH_COURSE_UNIT = 5;
    //课程下载标示
    public static final int NOT_DOWNLOADED = 0;
    /**
     * These two values are the download flags; only 0 and 1 are defined.
     */
    public static final int DOWNLOADED = 1;
    //课程各级ID前缀
    public static final String LEVEL_PREFIX = "L";
    /**
     * Each prefix is one letter, so an ID's level can be told from its first character.
     */
    public static final String MODULE_PREFIX = "M";
    public static final String PART_PREFIX = "P";
    public static final String SLIDE_PREFIX = "S";
    public static final String CHAPTER_PREFIX = "C";
    public static final String FORM_PREFIX = "F";

    //Vip课程Level等级命名
    public static final HashMap<Integer, String> PRO_LEVEL_NAME_MAP = new HashMap<>();

    //Kid课程Level等级命名
    public static final HashMap<Integer, String> KID_LEVEL_NAME_MAP =new HashMap<>();

    //Pst课程Level等级命名
    public static final HashMap<Integer, String> PST_LEVEL_NAME_MAP =new HashMap<>();

    //Vip课程Level等级名称对应的索引
    public static final HashMap<String, Integer> PRO_LEVEL_INDEX_MAP =new HashMap<>();

    //专业版课程学习chapter页面,分为kid 和非kid两种页面
    public static final String KID_CHAPTER_RECORD_URL = "https://static.example/operate/activities/html/courseContent/indexKid.html?";
    /**
     * Both URLs end in "?", so query parameters can be appended directly.
     */
    public static final String PRO_CHAPTER_RECORD_URL = "https://static.example/operate/activities/html/courseContent/index.html?";


    static {
        // Keys 1 to 6 map to names, for example level 3 gives "B1".
        PRO_LEVEL_NAME_MAP.put(1,"A1");
        PRO_LEVEL_NAME_MAP.put(2,"A2");
        PRO_LEVEL_NAME_MAP.put(3,"B1");
        PRO_LEVEL_NAME_MAP.put(4,"B2");
        PRO_LEVEL_NAME_MAP.put(5,"C1");
        PRO_LEVEL_NAME_MAP.put(6,"C2");

        // Kid levels use two names per stage, for example level 5 gives "K3a" and level 6 gives
        // "K3b".
        KID_LEVEL_NAME_MAP.put(1,"K1a");
        KID_LEVEL_NAME_MAP.put(2,"K1b");
        KID_LEVEL_NAME_MAP.put(3,"K2a");
        KID_LEVEL_NAME_MAP.put(4,"K2b");
        KID_LEVEL_NAME_MAP.put(5,"K3a");
        KID_LEVEL_NAME_MAP.put(6,"K3b");
        KID_LEVEL_NAME_MAP.put(7,"K4a");
        KID_LEVEL_NAME_MAP.put(8,"K4b");
        KID_LEVEL_NAME_MAP.put(9,"K5a");
        KID_LEVEL_NAME_MAP.put(10,"K5b");
        KID_LEVEL_NAME_MAP.put(11,"K6a");
        KID_LEVEL_NAME_MAP.put(12,"K6b");


        // The Pst levels follow the number directly, so level n gives "Pn".
        PST_LEVEL_NAME_MAP.put(1,"P1");
        PST_LEVEL_NAME_MAP.put(2,"P2");
        PST_LEVEL_NAME_MAP.put(3,"P3");
        PST_LEVEL_NAME_MAP.put(4,"P4");
        PST_LEVEL_NAME_MAP.put(5,"P5");
        PST_LEVEL_NAME_MAP.put(6,"P6");


        // Reverse of PRO_LEVEL_NAME_MAP with a zero-based index: "B1" comes from key 3 and maps to
        // 2, so the index is always the key minus one.
        PRO_LEVEL_INDEX_MAP.put("A1",0);
        PRO_LEVEL_INDEX_MAP.put( "A2",1);
        PRO_LEVEL_INDEX_MAP.put( "B1",2);
        PRO_LEVEL_INDEX_MAP.put( "B2",3);
        PRO_LEVEL_INDEX_MAP.put( "C1",4);
        PRO_LEVEL_INDEX_MAP.put( "C2",5);
    }



}
