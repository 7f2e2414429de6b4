/*
 * Sugar ORM record that stores, per user, whether one lesson of a live course has been watched,
 * identified by user ID, live course code and lesson ID. Lookups and saves go through SugarRecord,
 * and Serializable lets a whole instance be serialized.
 */
package com.evredor.DB.Mapping.radio;

import com.orm.SugarRecord;

import java.io.Serializable;

public class LiveCourse extends SugarRecord<LiveCourse> implements Serializable {

    private String userId = "";                /**用户ID*/
    private String liveCourseCode = "";                 /**Live课code*/
    private String lessonId = "";           /**Live课程单独课程id*/
    private boolean watched;                     /**是否已看过*/

    /**
     * Sugar ORM rebuilds loaded rows through this empty constructor; strings start as "" and
     * watched as false.
     */
    public LiveCourse(){

    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLiveCourseCode() {
        return liveCourseCode;
    }

    public void setLiveCourseCode(String liveCourseCode) {
        this.liveCourseCode = liveCourseCode;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }
}
