/*
 * Integer codes 0 to 8, one per course type. CourseUtils and CodingGeneratorUtils compare against
 * them to choose level names, unit names and how to parse chapter codes.
 */
package com.evredor.course.utils;

/**
 * 课程类型
 */
public class CourseType {

    public static final int COURSE_TYPE_PRO = 0;  //A1 - C2
    public static final int COURSE_TYPE_RADIO = 1;  //广播课
    public static final int COURSE_TYPE_VIDEO = 2;  //视频课
    public static final int COURSE_TYPE_KID = 3;  //少儿课
    public static final int COURSE_TYPE_PPT = 4;  //PPT课
    public static final int COURSE_TYPE_PST = 5;
    public static final int COURSE_TYPE_LIVE = 6;  //直播课
    public static final int COURSE_TYPE_PS = 7;
    public static final int COURSE_TYPE_MEPASS = 8;
}
