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
    /** The older screens' name for courseCode */
    public String newClassCode;

    public UpdateCurrentCourseEvent(String lanCode, String courseCode) {
        this.lanCode = lanCode;
        this.courseCode = courseCode;
        this.newClassCode = courseCode;
    }

    /** The older form: the language is the course code's prefix before "-". */
    public UpdateCurrentCourseEvent(String courseCode) {
        this(courseCode == null ? null : courseCode.split("-")[0], courseCode);
    }
}
