/*
 * Describes one remote resource to download as a Sugar ORM row. It ties a URL and resource id to
 * the user, course, chapter and question the resource belongs to, and it carries progress data
 * (state, type, retry count) that callers update and save again through the inherited persistence
 * methods. The class has no logic of its own: each member is a field with a getter and setter.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.orm.SugarRecord;

public class DownloadFileInfo extends SugarRecord<DownloadFileInfo> {

    /**
     * String keys default to empty rather than null, so a row saved before they are set still
     * stores a string in each of these columns.
     */
    private String userid = "";
    private String coursescode = "";//课程code
    private String chaptercode = "";//章节code
    private String formcode = "";//题目code
    private String url = "";//远程URL
    private String partid = "";//资源ID
    /**
     * state and type have no initialiser, so a new record holds 0 in both until a caller sets
     * them.
     */
    private int state;
    private int type;
    /**
     * Starts at -1 until a caller assigns an order position.
     */
    private int personindex = -1; // 用于多人群题的顺序文件
    /**
     * Unlike the other strings, mimeType has no initialiser and starts as null.
     */
    private String mimeType;// 文件类型
    private int retryCount = 0;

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

    public String getFormcode() {
        return formcode;
    }

    public void setFormcode(String formcode) {
        this.formcode = formcode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPartid() {
        return partid;
    }

    public void setPartid(String partid) {
        this.partid = partid;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getPersonindex() {
        return personindex;
    }

    public void setPersonindex(int personindex) {
        this.personindex = personindex;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
