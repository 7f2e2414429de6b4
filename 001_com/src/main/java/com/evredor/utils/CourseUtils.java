package com.evredor.utils;

import com.evredor.DB.Mapping.Shop.ShopCourse;

import java.util.ArrayList;
import java.util.List;

public class CourseUtils {

    public static List<String> rtlCourseCode = new ArrayList<>();


    static {
        rtlCourseCode.add("ARA-Basic");
        rtlCourseCode.add("HEB-Basic");
        rtlCourseCode.add("URD-Basic");
        rtlCourseCode.add("FAR-Basic");
        rtlCourseCode.add("UYG-Basic");
        rtlCourseCode.add("SND-Basic");
        rtlCourseCode.add("PUS-Basic");
        rtlCourseCode.add("KAS-Basic");
    }

    /**
     * Matches only the exact codes in rtlCourseCode, so case or suffix variants of these codes
     * read as left-to-right. A null code returns false.
     */
    public static boolean isRtl(String courseCode) {
        if (rtlCourseCode.contains(courseCode)) {
            return true;
        }

        return false;
    }

    /** Level and lesson of the chapter a course is at; chapterLevel is the chapter code without the course code in front. */
    public static String getChapterNameAlias(String chapterLevel, String courseCode) {
        if (android.text.TextUtils.isEmpty(chapterLevel)) {
            return "";
        }
        return StringUtil.formatChapter(com.evredor.KuyuApplication.application, courseCode + "-" + chapterLevel);
    }

    /** The user's stored shop record of a course; a new unsaved one for that course and user when there is none */
    public static ShopCourse getShopCourse(String courseCode, String userId) {
        List<ShopCourse> list = ShopCourse.find(ShopCourse.class, "code = ? and user = ?", courseCode, userId);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        ShopCourse shopCourse = new ShopCourse();
        shopCourse.setCode(courseCode);
        shopCourse.setUser(userId);
        return shopCourse;
    }


}
