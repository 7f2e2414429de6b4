/*
 * Looks up Course rows owned by a user, matched on the USER and CODE columns. An empty or null
 * user id, or for queryCourse an empty course code, yields null instead of running a query.
 */
package com.evredor.DB.Engine.course;

import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Course;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class CourseEngine {
    private CourseEngine() {

    }

    public static Course queryCourse(String uid, String courseCode) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(courseCode)) {
            return null;
        }
        List<Course> list = Course.find(Course.class, "USER = ? and CODE = ?", uid, courseCode);
        if (CommonUtils.isListValid(list)) {
            return list.get(0);
        }
        return null;
    }

    public static List<Course> queryUserCourse(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        List<Course> list = Course.find(Course.class, "USER = ?", uid);
        return list;
    }

    public static List<Course> querySortedUserCourse(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        // The newest LAST_LEARN_TIME comes first, so index 0 is the course learned most recently.
        List<Course> list = Course.find(Course.class, "USER = ? ORDER BY LAST_LEARN_TIME DESC", uid);
        return list;
    }
}
