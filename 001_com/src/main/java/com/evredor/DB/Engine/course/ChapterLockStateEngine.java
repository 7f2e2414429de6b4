/*
 * Stores and checks per-user chapter unlock records as ChapterLockState rows, each matched by
 * user, course and chapter code. isChapterUnlocked loads the first matching row and then picks a
 * rule by chapter type. Type 1 chapters always count as unlocked, and the check itself writes a
 * row when none exists. Other chapters need a row, and member courses also need a valid
 * membership. unlockChapter saves a row and tells CourseStudyManager, and deleteCourseUnlockInfo
 * wipes a course's unlock and PartResult rows for one user.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.ChapterLockState;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class ChapterLockStateEngine {

    /**
     * Only static methods are offered, so no instances are made.
     */
    private ChapterLockStateEngine() {

    }

    /**
     * Returns the first row matching all three codes, or null when the query finds none.
     */
    public static ChapterLockState queryChapterLockState(String userId, String courseCode, String chapterCode) {

        List<ChapterLockState> list = ChapterLockState.find(ChapterLockState.class, "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                userId, courseCode, chapterCode);
        if (CommonUtils.isListValid(list)) {
            return list.get(0);
        }else {
            return null;
        }

    }

    /**
     * Example: chapterType 1 gives true at once. chapterType 2 with isMemberCourse 1 and an
     * expired membership gives false even when a row exists.
     */
    public static boolean isChapterUnlocked(User user, int isMemberCourse, String courseCode, String chapterCode, int chapterType) {
        List<ChapterLockState> list = ChapterLockState.find(ChapterLockState.class, "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                user.getUserId(), courseCode, chapterCode);

        ChapterLockState lockState = null;

        if (CommonUtils.isListValid(list)) {
            lockState = list.get(0);
        }

        if (chapterType == 1) {
            return getUnlockedStateFirst(user, courseCode, chapterCode, lockState);
        } else {
            return getUnlockedState(user, isMemberCourse, lockState);
        }
    }

    /**
     * A missing row is written here, so a later query sees this chapter as unlocked without
     * calling this method.
     */
    private static boolean getUnlockedStateFirst(User user, String courseCode, String chapterCode, ChapterLockState lockState){

        if (lockState == null) {
            unlockChapter(user.getUserId(), courseCode, chapterCode);
        }

        return true;
    }

    /**
     * isMemberCourse 0 means only a row is needed. Any other value also needs a valid membership,
     * which is checked before the row.
     */
    private static boolean getUnlockedState(User user, int isMemberCourse, ChapterLockState lockState){
        if (isMemberCourse == 0) {
            if (lockState == null) {
                return false;
            }else {
                return true;
            }
        } else {
            if (!user.isMemberValid()) {
                return false;
            }

            if (lockState == null) {
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * No existence check is made, so calling this again adds another row. The lookups in this
     * class read only the first match.
     */
    public static void unlockChapter(String userId, String courseCode, String chapterCode) {

        ChapterLockState chapterLockState = new ChapterLockState();

        chapterLockState.setUserId(userId);
        chapterLockState.setCourseCode(courseCode);
        chapterLockState.setChapterCode(chapterCode);
        chapterLockState.save();

        // 通知课程学习更新
        CourseStudyManager.getInstance().notifyUnlockChapter(chapterCode);
    }

    public static void deleteCourseUnlockInfo(String userId, String courseCode) {

        ChapterLockState.deleteAll(ChapterLockState.class, "USER_ID = ? and COURSE_CODE = ?",
                userId, courseCode);

        // PartResult rows for the same user and course are removed as well, so results are cleared
        // together with the unlocks.
        PartResult.deleteAll(PartResult.class, "USER_ID = ? and COURSE_CODE = ?",
                userId, courseCode);
    }
}
