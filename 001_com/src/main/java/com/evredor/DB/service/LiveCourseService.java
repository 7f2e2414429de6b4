/*
 * Keeps per-user live-course lesson records in the local database: one call maps a user's lessons
 * for a course by lesson id, one finds the record for a lesson or creates and saves it, and one
 * marks a record watched and saves it.
 */
package com.evredor.DB.service;

import com.evredor.DB.Engine.radio.LiveCourseEngine;
import com.evredor.DB.Mapping.radio.LiveCourse;
import com.evredor.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class LiveCourseService {

    /**
     * If two records share a lesson id, the later one in the query's order wins; a list that fails
     * CommonUtils.isListValid gives an empty map, never null.
     */
    public static HashMap<String,LiveCourse> getLocalLiveCourse(String userId,String code) {
        HashMap<String,LiveCourse> hashMap = new HashMap<>();
        List<LiveCourse> liveCourses = LiveCourseEngine.queryLiveCourseList(userId,code);
        boolean isVaild = CommonUtils.isListValid(liveCourses);
        if(isVaild){
            for(LiveCourse liveCourse:liveCourses){
                hashMap.put(liveCourse.getLessonId(),liveCourse);
            }
        }

        return hashMap;
    }

    public static LiveCourse addLiveCourse(String userId,String code ,String lessonId) {
        LiveCourse liveCourse = LiveCourseEngine.queryLiveLesson(userId,code,lessonId);
        if(liveCourse == null){
            liveCourse = new LiveCourse();
            liveCourse.setUserId(userId);
            liveCourse.setLiveCourseCode(code);
            liveCourse.setLessonId(lessonId);

            liveCourse.save();
        }
        return liveCourse;

    }

    public static void setWatchedLesson(LiveCourse liveCourse){
        liveCourse.setWatched(true);
        liveCourse.save();
    }
}
