package com.evredor.utils;

/**
 * 切换当前课程事件
 */
public class UpdateCurrentCourseEvent {
    /**
     * The language code of the course being switched to.
     */
    public String lanCode; //当前课程语言
    public String courseCode;//当前课程

    public UpdateCurrentCourseEvent(String lanCode, String courseCode) {
        this.lanCode = lanCode;
        this.courseCode = courseCode;
    }
}
