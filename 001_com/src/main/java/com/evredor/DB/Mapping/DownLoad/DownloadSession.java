/*
 * Records a user together with a course and chapter as a Sugar ORM row, using three string keys
 * with accessors and no other behaviour.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.orm.SugarRecord;

public class DownloadSession extends SugarRecord<DownloadSession> {

    /**
     * All three keys start empty instead of null.
     */
    private String userid = "";
    private String coursescode = "";//课程code
    private String chaptercode = "";//章节code

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCoursescode() {
        return coursescode;
    }

    public void setCoursescode(String coursescode) {
        this.coursescode = coursescode;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;
    }
}
