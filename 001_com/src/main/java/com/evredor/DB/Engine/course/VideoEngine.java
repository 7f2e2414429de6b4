/*
 * Lists Video rows of a user's course by part code, optionally narrowed by TYPE, each through a
 * single Video.find call.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Video;

import java.util.List;

/**
 * 获取视频列表
 */
public class VideoEngine {
    private VideoEngine() {

    }

    /**
     * 得到指定part中的视频列表
     */
    public static List<Video> getPartVideoList(String userId, String courseCode, String code) {
        return Video.find(Video.class, "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ? ",
                userId, courseCode, code);
    }

    /**
     * 得到指定part中指定类型的视频列表
     */
    public static List<Video> getPartVideoList(String userId, String courseCode, String code, String type) {
        return Video.find(Video.class, "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ? and TYPE = ? ",
                userId, courseCode, code, type);
    }

    public static List<Video> getSlideVideoList(String userId, String courseCode, String code) {
        // The code is matched against PART_CODE, so for the same arguments this returns the same
        // rows as the three-argument getPartVideoList.
        return Video.find(Video.class, "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ? ",
                userId, courseCode, code);
    }

}
