/*
 * Keeps a user's collected items for a course as CollectResult rows keyed by user id, course code
 * and form UUID. It offers a membership check, a single add and remove, and a whole-course
 * replace.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class CollectResultEngine {
    private CollectResultEngine() {

    }

    public static boolean hasCollected(String uid, String courseCode, String formUUID) {
        List<CollectResult> list = CollectResult.find(CollectResult.class, "USER_ID = ? and COURSE_CODE = ? and FORM_UUID = ?",
                uid, courseCode, formUUID);
        return CommonUtils.isListValid(list);
    }

    public static void collect(CollectResult collectResult) {
        collectResult.save();
    }

    public static void cancelCollection(String uid, String courseCode, String formUUID) {
        CollectResult.deleteAll(CollectResult.class, "USER_ID = ? and COURSE_CODE = ? and FORM_UUID = ?",
                uid, courseCode, formUUID);
    }

    public static void addAll(String uid, String courseCode, List<CollectResult> collectResultList) {
        // The course's existing rows are deleted first, so the incoming list replaces the
        // collection instead of adding duplicates to it.
        deleteOneCourseCollection(uid, courseCode);
        CollectResult.saveInTx(collectResultList);
    }

    private static void deleteOneCourseCollection(String uid, String code) {
        CollectResult.deleteAll(CollectResult.class, "USER_ID = ? and COURSE_CODE = ?", uid, code);
    }
}
