/*
 * Lists Unit rows of a user's course, either all of them or those under one level code, each
 * through a single Unit.find with no sorting.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Unit;

import java.util.List;

public class UnitEngine {
    private UnitEngine() {

    }

    public static List<Unit> queryCourseUnitList(String uid, String courseCode) {
        List<Unit> list = Unit.find(Unit.class, "USER_ID = ? and COURSE_CODE = ?",
                uid, courseCode);
        return list;
    }

    public static List<Unit> queryLevelUnitList(String uid, String courseCode, String levelCode) {
        List<Unit> list = Unit.find(Unit.class, "USER_ID = ? and COURSE_CODE = ? and LEVEL_CODE = ?",
                uid, courseCode, levelCode);
        return list;
    }
}
