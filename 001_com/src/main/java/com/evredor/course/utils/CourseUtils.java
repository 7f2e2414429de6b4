package com.evredor.course.utils;

public class CourseUtils {

    public static String getLevelName(int courseType, int index){
        if (courseType == CourseType.COURSE_TYPE_PRO) {
            // Unmapped indexes return null, while unmapped course types return "".
            return CourseConstants.PRO_LEVEL_NAME_MAP.get(index);
        }else if (courseType == CourseType.COURSE_TYPE_KID){
            return CourseConstants.KID_LEVEL_NAME_MAP.get(index);
        }else if (courseType == CourseType.COURSE_TYPE_PST || courseType == CourseType.COURSE_TYPE_PS) {
            return CourseConstants.PST_LEVEL_NAME_MAP.get(index);
        }else {
            return "";
        }
    }

}
