/*
 * Stores one result record for a part, identified by userId, courseCode, chapterCode and partId,
 * which all start as empty strings rather than null. Next to them it keeps an integer rightRate
 * and the finishInfo text, which has no initializer and stays null until it is set.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class PartResult extends SugarRecord<PartResult> {
    private String userId = "";
    private String courseCode = "";
    private String chapterCode = "";
    private String partId = "";
    private int rightRate;
    private String finishInfo;  //part  做过答案保存

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public String getFinishInfo() {
        return finishInfo;
    }

    public void setFinishInfo(String finishInfo) {
        this.finishInfo = finishInfo;
    }
}
