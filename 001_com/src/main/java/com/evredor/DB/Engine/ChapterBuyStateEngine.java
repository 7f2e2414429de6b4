/*
 * Reads and writes the purchase flag on per-user chapter lock-state rows, keyed by user id, course
 * code and chapter code. One method only checks whether a purchased row exists; the other marks an
 * existing row as purchased or creates a new row with defaults.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Learning.ChapterLockState;

import java.util.List;

public class ChapterBuyStateEngine {


    public static boolean hasBuyChapter(String userId, String courseCode, String chapterCode) {

        try {
            // Purchase is matched as the string "1" in the query; any failure during the lookup is
            // printed and reported as not purchased.
            List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class,
                    "coursecode = ? and userid = ? and chaptercode = ? and haspurchased = ?", courseCode, userId, chapterCode, "1");
            if (chapterLockStates != null && chapterLockStates.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void savechapterPurchaseState(String userId, String chapterCode, String coursecode) {

        List<ChapterLockState> chapterLockstates = ChapterLockState.find(ChapterLockState.class, "userid=? and chaptercode=? and coursecode=?", userId, chapterCode, coursecode);

        // Only the first matching row is updated; any further duplicate rows keep their old flag.
        if (chapterLockstates != null && chapterLockstates.size() > 0) {
            ChapterLockState chapterlockstate = chapterLockstates.get(0);
            chapterlockstate.setHaspurchased(true);
            chapterlockstate.save();
        } else {

            // With no row yet, the new one enables only the core part, marks nothing complete,
            // starts learn time and correct rate at zero, and sets purchased.
            ChapterLockState chapterlockstate = new ChapterLockState();
            chapterlockstate.setUserid(userId);
            chapterlockstate.setChaptercode(chapterCode);
            chapterlockstate.setCoursecode(coursecode);
            chapterlockstate.setCore(true);
            chapterlockstate.setHomework(false);
            chapterlockstate.setImprovement(false);
            chapterlockstate.setCorecomplete(false);
            chapterlockstate.setImprovementcomplete(false);
            chapterlockstate.setHomeworkcomplete(false);
            chapterlockstate.setLearn_time(0);
            chapterlockstate.setCorrect_rate(0);
            chapterlockstate.setHaspurchased(true);
            chapterlockstate.save();
        }
    }
}
