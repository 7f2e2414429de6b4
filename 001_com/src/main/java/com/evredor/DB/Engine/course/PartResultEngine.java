/*
 * Reads and deletes PartResult rows of a user's course. Results link to a part through PART_ID and
 * to a chapter through CHAPTER_CODE, and module results are found by a prefix match on PART_ID.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class PartResultEngine {
    private PartResultEngine() {

    }

    public static PartResult queryPartResult(String uid, String courseCode, String partCode) {
        List<PartResult> list = PartResult.find(PartResult.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID = ?",
                uid, courseCode, partCode);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }

    public static void deleteCoursePartResult(String uid, String courseCode) {
        PartResult.deleteAll(PartResult.class, "USER_ID = ? and COURSE_CODE = ?",
                uid, courseCode);
    }

    public static List<PartResult> queryChapterPartResults(String uid, String courseCode, String chapterCode) {
        return PartResult.find(PartResult.class, "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                uid, courseCode, chapterCode);
    }

    public static boolean chapterLearned(String uid, String courseCode, String chapterCode) {
        // A chapter counts as learned once any part result row exists for it, without looking at
        // what the rows hold.
        long count = PartResult.count(PartResult.class, "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                new String[]{uid, courseCode, chapterCode});
        return count > 0;
    }

    /**
     * Part codes extend their module code with "-" and the part prefix, so a module's results are
     * the rows whose PART_ID starts with the module code.
     */
    public static List<PartResult> queryModulePartResults(String uid, String courseCode, String moduleCode) {
        // The trailing "-" keeps module M1 from matching parts of M10: "M1-%" matches "M1-P2" but
        // not "M10-P1". A "_" or "%" inside the module code also acts as a LIKE wildcard.
        return PartResult.find(PartResult.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID like ?",
                uid, courseCode, moduleCode + "-%");
    }
}
