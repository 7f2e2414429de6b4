/*
 * Sugar ORM record for one unlocked chapter of one user in one course. The engine's queries filter
 * on the USER_ID, COURSE_CODE and CHAPTER_CODE columns, so these field names must stay in step
 * with those query strings.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class ChapterLockState extends SugarRecord<ChapterLockState> {

    public static final int CHAPTER_STATE_FINISHED = 100;

    private String courseCode;

    private String chapterCode;

    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
