package com.evredor.DB.Engine.radio;

import com.evredor.DB.Mapping.radio.LiveCourse;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 直播课程的操作工具
 */
public class LiveCourseEngine {

    /**
     * Private constructor: the class only holds static queries and is never instantiated.
     */
    private LiveCourseEngine(){

    }

    /**
     * 查询课程列表信息
     * @param userId 用户id
     * @param liveCourseCode 课程代号
     * @return 课程列表
     */
    public static List<LiveCourse> queryLiveCourseList(String userId,String liveCourseCode){
        return LiveCourse.find(LiveCourse.class,"USER_ID = ? and LIVE_COURSE_CODE = ?",
                userId,liveCourseCode);

    }

    /**
     * 查询单个课程的课程信息
     * @param userId 用户id
     * @param liveCourseCode 课程代号
     * @param lesson 课程课号
     * @return 课程信息，未找到时为 null
     */
    public static LiveCourse queryLiveLesson(String userId, String liveCourseCode, String lesson){
        List<LiveCourse> liveCourseList = LiveCourse.find(LiveCourse.class,
                "USER_ID = ? and LIVE_COURSE_CODE = ? and LESSON_ID= ?",
                userId,liveCourseCode,lesson);
        // Only the first match is returned; any further rows with the same user, course code and
        // lesson are ignored.
        if (CommonUtils.isListValid(liveCourseList)){
            return liveCourseList.get(0);
        }
        return null;
    }
}
