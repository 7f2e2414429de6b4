package com.evredor.utils;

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


}
