/*
 * Event naming a chapter code and a refresh type, one of the three byte constants for part,
 * chapter or course. The one-argument constructor keeps type 1, part. Both constructors replace
 * the empty default code with their argument, and setters keep both fields mutable.
 */
package com.evredor.utils.Constants;

public class CurCourseUpdateEvent {
    public static final byte TYPE_PART = 1;
    public static final byte TYPE_CHAPTER = 2;
    public static final byte TYPE_COURSE = 3;
    /**
     * 章节的code
     */
    private String chapterCode = "";
    /**
     * 修改的类型：
     * type=1:part刷新
     * type=2:chapter刷新
     * type=3:course刷新
     */
    private byte type = 1;

    public CurCourseUpdateEvent(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public CurCourseUpdateEvent(String chapterCode, byte type) {
        this.chapterCode = chapterCode;
        this.type = type;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
