/*
 * Reads Level rows of a user's course: every level of the course, or the first row matching a
 * level code, with null when CommonUtils.isListValid rejects the result.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Level;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class LevelEngine {
    private LevelEngine() {

    }

    public static List<Level> queryCourseLevels(String uid, String courseCode) {
        List<Level> list = Level.find(Level.class, "USER_ID = ? and COURSE_CODE = ?",
                uid, courseCode);
        return list;
    }

    public static Level queryLevel(String uid, String courseCode, String levelCode) {
        List<Level> list = Level.find(Level.class, "USER_ID = ? and COURSE_CODE = ? and LEVEL_CODE = ?",
                uid, courseCode, levelCode);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }
}
