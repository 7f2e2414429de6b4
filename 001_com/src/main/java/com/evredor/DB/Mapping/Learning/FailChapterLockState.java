/*
 * Sugar ORM row with the same user, chapter and course key and the same stage flags as
 * ChapterLockState, kept in its own table. It has no part flags, and its study time and correct
 * rate are stored as strings rather than numbers. Both saveChapterLockState overloads upsert: they
 * look up the first row matching the three key columns, create one when none exists, set the flags
 * and save it. deleteCourseLockStates removes all rows of a user and course.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class FailChapterLockState extends SugarRecord<FailChapterLockState> {

    private String chaptercode;

    private boolean core;

    private boolean homework;

    private boolean improvement;

    /**
     * The completion flags are written only by the nine-argument save overload.
     */
    private boolean corecomplete;

    private boolean homeworkcomplete;

    private boolean improvementcomplete;

    private String userid;

    private String coursecode;

    /**
     * Stored as text, and neither save overload writes it, so it changes only through its setter
     * on an instance that is then saved.
     */
    private String learn_time;

    /**
     * Text like learn_time, and likewise left untouched by both save overloads.
     */
    private String correct_rate;

    public String getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(String learn_time) {
        this.learn_time = learn_time;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public boolean isCorecomplete() {
        return corecomplete;
    }

    public void setCorecomplete(boolean corecomplete) {
        this.corecomplete = corecomplete;
    }

    public boolean isImprovementcomplete() {
        return improvementcomplete;
    }

    public void setImprovementcomplete(boolean improvementcomplete) {
        this.improvementcomplete = improvementcomplete;
    }

    public boolean isHomeworkcomplete() {
        return homeworkcomplete;
    }

    public void setHomeworkcomplete(boolean homeworkcomplete) {
        this.homeworkcomplete = homeworkcomplete;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;

    }

    public boolean isCore() {
        return core;
    }

    public void setCore(boolean core) {
        this.core = core;

    }

    public boolean isHomework() {
        return homework;
    }

    public void setHomework(boolean homework) {
        this.homework = homework;

    }

    public boolean isImprovement() {
        return improvement;
    }

    public void setImprovement(boolean improvement) {
        this.improvement = improvement;

    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCoursecode() {
        return coursecode;
    }

    public void setCoursecode(String coursecode) {
        this.coursecode = coursecode;
    }

    /**
     * Writes only the three stage flags: an existing row keeps its completion flags, and a new row
     * starts them at false.
     */
    public static void saveChapterLockState(String user_id, String chapterCode, String coursecode,
                                            boolean core, boolean homework, boolean improvement) {
        FailChapterLockState chapterlockstate;
        List<FailChapterLockState> chapterLockstates = FailChapterLockState.find(FailChapterLockState.class,
                "userid=? and chaptercode=? and coursecode=?", user_id, chapterCode, coursecode);
        // The key columns are set only when creating a row, since a found row already holds them;
        // any further rows with the same key are ignored.
        if (chapterLockstates == null || chapterLockstates.size() == 0) {
            chapterlockstate = new FailChapterLockState();
            chapterlockstate.setUserid(user_id);
            chapterlockstate.setChaptercode(chapterCode);
            chapterlockstate.setCore(core);
            chapterlockstate.setCoursecode(coursecode);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
        } else {
            chapterlockstate = chapterLockstates.get(0);
            chapterlockstate.setCore(core);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
        }
        chapterlockstate.save();
    }

    /**
     * Also overwrites the three completion flags, on new and existing rows alike.
     */
    public static void saveChapterLockState(String user_id, String chapterCode, String coursecode,
                                            boolean core, boolean homework, boolean improvement,
                                            boolean coreComplete, boolean homeworkComplete,
                                            boolean improvementComplete) {
        FailChapterLockState chapterlockstate;
        List<FailChapterLockState> chapterLockstates = find(FailChapterLockState.class,
                "userid=? and chaptercode=? and coursecode=?", user_id, chapterCode, coursecode);
        if (chapterLockstates == null || chapterLockstates.size() == 0) {
            chapterlockstate = new FailChapterLockState();
            chapterlockstate.setUserid(user_id);
            chapterlockstate.setChaptercode(chapterCode);
            chapterlockstate.setCore(core);
            chapterlockstate.setCoursecode(coursecode);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
            chapterlockstate.setCorecomplete(coreComplete);
            chapterlockstate.setImprovementcomplete(improvementComplete);
            chapterlockstate.setHomeworkcomplete(homeworkComplete);
        } else {
            chapterlockstate = chapterLockstates.get(0);
            chapterlockstate.setCore(core);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
            chapterlockstate.setCorecomplete(coreComplete);
            chapterlockstate.setImprovementcomplete(improvementComplete);
            chapterlockstate.setHomeworkcomplete(homeworkComplete);
        }
        chapterlockstate.save();
    }


    /**
     * Deletes the rows for every chapter of the course for that user; ChapterLockState rows are
     * not touched.
     */
    public static void deleteCourseLockStates(String user_id, String coursecode) {
        deleteAll(FailChapterLockState.class, "userid=? and coursecode = ?", user_id, coursecode);

    }

}
