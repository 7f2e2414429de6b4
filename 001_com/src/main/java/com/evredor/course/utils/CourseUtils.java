/*
 * Builds display names for levels, units and chapters from a course type and a 1-based index. It
 * uses constant name maps and the string resources of KuyuApplication.application.
 */
package com.evredor.course.utils;

import android.content.res.Resources;

import com.evredor.KuyuApplication;
import com.evredor.R;

public class CourseUtils {

    public static String getLevelName(int courseType, int index){
        // PRO, KID and PST/PS each look the index up in their own map. Every other type gets "".
        if (courseType == CourseType.COURSE_TYPE_PRO) {
            return CourseConstants.PRO_LEVEL_NAME_MAP.get(index);
        }else if (courseType == CourseType.COURSE_TYPE_KID){
            return CourseConstants.KID_LEVEL_NAME_MAP.get(index);
        }else if (courseType == CourseType.COURSE_TYPE_PST || courseType == CourseType.COURSE_TYPE_PS) {
            return CourseConstants.PST_LEVEL_NAME_MAP.get(index);
        }else {
            return "";
        }
    }

    /** Unit title of a chapter: the named unit of PST courses, "Unit n" for A1-C2 courses, "" for the others. */
    public static String getUnitName(int courseType, int index) {
        Resources res = KuyuApplication.application.getResources();
        if (courseType == CourseType.COURSE_TYPE_PST || courseType == CourseType.COURSE_TYPE_PS) {
            String[] names = res.getStringArray(R.array.pst_unit_names);
            // The index is 1-based, so 3 gives names[2]. An index of 0 or one beyond the array
            // length gives "".
            return index >= 1 && index <= names.length ? names[index - 1] : "";
        } else if (courseType == CourseType.COURSE_TYPE_PRO) {
            // The index is passed into the format string as text.
            return String.format(res.getString(R.string.study_system_unit_sequence), String.valueOf(index));
        }
        return "";
    }

    /** Chapter title: "Chapter n" for every course type. */
    public static String getChapterName(int courseType, int index) {
        // courseType is not read, so every type gets the same format.
        return String.format(KuyuApplication.application.getResources().getString(R.string.study_system_chapter_sequence), String.valueOf(index));
    }

}
