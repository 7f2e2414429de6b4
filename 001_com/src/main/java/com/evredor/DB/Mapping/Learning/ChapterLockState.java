/*
 * Persists one Sugar ORM row per user, chapter and course that records how far the user has got in
 * that chapter. The row holds stage flags for core, homework and improvement work with their
 * "complete" variants, study time, correct rate, purchase state and nine part flags A0 to A8.
 * Every static writer and reader finds the row with the same three-column query and takes the
 * first match, creating a new instance when none exists, so those three columns act as the key.
 * The three saveChapterLockState overloads overwrite progressively more columns, while
 * setPartFinishState only ever turns one part flag on. getA0 to getA8 weight the part flags into a
 * 0 to 100 progress score, and the count of finished A1 to A6 parts is also pushed into the
 * current official course held by CourseStudyConfig.
 */
package com.evredor.DB.Mapping.Learning;

import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.orm.SugarRecord;

import java.util.List;

/**
 * 课程学习记录
 */
public class ChapterLockState extends SugarRecord<ChapterLockState> {

    /**
     * Chapter identifier; together with userid and coursecode it forms the lookup that every
     * static method here queries on.
     */
    private String chaptercode;

    private boolean core;// 核心学完

    private boolean homework;// 作业学完

    private boolean improvement;// 巩固学完

    /**
     * The three completion flags are set only by the longer save overloads. The six-argument
     * overload leaves them as stored on an existing row and false on a new one.
     */
    private boolean corecomplete;// 核心完全学完

    private boolean homeworkcomplete;// 作业完全学完

    private boolean improvementcomplete;// 巩固完全学完

    private String userid;

    private String coursecode;

    /**
     * Study time exactly as the caller passes it; only the 11- and 13-argument save overloads
     * write it.
     */
    private int learn_time;

    /**
     * Correct rate as passed in; nothing here checks its range.
     */
    private float correct_rate;
    /**
     * 课程是否购买
     */
    private boolean haspurchased;
    /**
     * A0是否完成
     */
    private boolean A0;
    /**
     * A1练习是否完成
     */
    private boolean A1;
    /**
     * A2练习是否完成
     */
    private boolean A2;
    /**
     * A3练习是否完成
     */
    private boolean A3;
    /**
     * A4练习是否完成
     */
    private boolean A4;
    /**
     * A5练习是否完成
     */
    private boolean A5;
    /**
     * A6练习是否完成
     */
    private boolean A6;
    /**
     * 考试是否完成
     */
    private boolean A7;

    /**
     * Ninth part flag with no description; like A7 it weighs 10 in getProgress, and
     * setPartFinishState sets it for the code "A8".
     */
    private boolean A8;

    public int getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(int learn_time) {
        this.learn_time = learn_time;
    }

    public float getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(float correct_rate) {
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
     * Upserts only the three stage flags. On an existing row the completion flags, time, rate,
     * purchase state and part flags keep their stored values. On a new row they start at their
     * defaults of false or 0.
     */
    @Deprecated
    public static void saveChapterLockState(String user_id, String chapterCode,
                                            String coursecode, boolean core, boolean homework,
                                            boolean improvement) {
        ChapterLockState chapterlockstate;
        // Only the first match is used; if several rows share the key, the others are neither read
        // nor updated.
        List<ChapterLockState> chapterLockstates = find(ChapterLockState.class,
                "userid=? and chaptercode=? and coursecode=?", user_id, chapterCode, coursecode);
        // The key columns are set only on a new row, because a row that was found already carries
        // them.
        if (chapterLockstates == null || chapterLockstates.size() == 0) {
            chapterlockstate = new ChapterLockState();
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
     * Works like the six-argument form but also overwrites the three completion flags, the study
     * time and the correct rate. Purchase state and part flags are left as stored.
     */
    public static void saveChapterLockState(String user_id, String chapterCode,
                                            String coursecode, boolean core, boolean homework,
                                            boolean improvement, boolean coreComplete,
                                            boolean homeworkComplete, boolean improvementComplete,
                                            int learn_time, float correct_rate) {
        ChapterLockState chapterlockstate;
        List<ChapterLockState> chapterLockstates = find(ChapterLockState.class,
                "userid=? and chaptercode=? and coursecode=?", user_id, chapterCode, coursecode);
        if (chapterLockstates == null || chapterLockstates.size() == 0) {
            chapterlockstate = new ChapterLockState();
            chapterlockstate.setUserid(user_id);
            chapterlockstate.setChaptercode(chapterCode);
            chapterlockstate.setCore(core);
            chapterlockstate.setCoursecode(coursecode);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
            chapterlockstate.setCorecomplete(coreComplete);
            chapterlockstate.setImprovementcomplete(improvementComplete);
            chapterlockstate.setHomeworkcomplete(homeworkComplete);
            chapterlockstate.setLearn_time(learn_time);
            chapterlockstate.setCorrect_rate(correct_rate);
        } else {
            chapterlockstate = chapterLockstates.get(0);
            chapterlockstate.setCore(core);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
            chapterlockstate.setCorecomplete(coreComplete);
            chapterlockstate.setImprovementcomplete(improvementComplete);
            chapterlockstate.setHomeworkcomplete(homeworkComplete);
            chapterlockstate.setLearn_time(learn_time);
            chapterlockstate.setCorrect_rate(correct_rate);
        }
        chapterlockstate.save();
    }

    /**
     * Overwrites every column apart from the key, with index i of partFinishState feeding flag Ai.
     * The array must hold at least nine entries: a shorter one throws
     * ArrayIndexOutOfBoundsException before save, so nothing is written, and a null array throws
     * NullPointerException.
     */
    public static void saveChapterLockState(String user_id, String chapterCode,
                                            String coursecode, boolean core, boolean homework,
                                            boolean improvement, boolean coreComplete,
                                            boolean homeworkComplete, boolean improvementComplete,
                                            int learn_time, float correct_rate, boolean haspurchased, boolean[] partFinishState) {
        ChapterLockState chapterlockstate;
        List<ChapterLockState> chapterLockstates = find(ChapterLockState.class,
                "userid=? and chaptercode=? and coursecode=?", user_id, chapterCode, coursecode);
        if (chapterLockstates == null || chapterLockstates.size() == 0) {
            chapterlockstate = new ChapterLockState();
            chapterlockstate.setUserid(user_id);
            chapterlockstate.setChaptercode(chapterCode);
            chapterlockstate.setCore(core);
            chapterlockstate.setCoursecode(coursecode);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
            chapterlockstate.setCorecomplete(coreComplete);
            chapterlockstate.setImprovementcomplete(improvementComplete);
            chapterlockstate.setHomeworkcomplete(homeworkComplete);
            chapterlockstate.setLearn_time(learn_time);
            chapterlockstate.setCorrect_rate(correct_rate);
            chapterlockstate.setHaspurchased(haspurchased);
            chapterlockstate.setA0(partFinishState[0]);
            chapterlockstate.setA1(partFinishState[1]);
            chapterlockstate.setA2(partFinishState[2]);
            chapterlockstate.setA3(partFinishState[3]);
            chapterlockstate.setA4(partFinishState[4]);
            chapterlockstate.setA5(partFinishState[5]);
            chapterlockstate.setA6(partFinishState[6]);
            chapterlockstate.setA7(partFinishState[7]);
            chapterlockstate.setA8(partFinishState[8]);

        } else {
            chapterlockstate = chapterLockstates.get(0);
            chapterlockstate.setCore(core);
            chapterlockstate.setHomework(homework);
            chapterlockstate.setImprovement(improvement);
            chapterlockstate.setCorecomplete(coreComplete);
            chapterlockstate.setImprovementcomplete(improvementComplete);
            chapterlockstate.setHomeworkcomplete(homeworkComplete);
            chapterlockstate.setLearn_time(learn_time);
            chapterlockstate.setCorrect_rate(correct_rate);
            chapterlockstate.setHaspurchased(haspurchased);
            chapterlockstate.setA0(partFinishState[0]);
            chapterlockstate.setA1(partFinishState[1]);
            chapterlockstate.setA2(partFinishState[2]);
            chapterlockstate.setA3(partFinishState[3]);
            chapterlockstate.setA4(partFinishState[4]);
            chapterlockstate.setA5(partFinishState[5]);
            chapterlockstate.setA6(partFinishState[6]);
            chapterlockstate.setA7(partFinishState[7]);
            chapterlockstate.setA8(partFinishState[8]);
        }
        chapterlockstate.save();
    }

    /**
     * 设置章节每个场景学习状态
     */
    public static void setPartFinishState(String userId, String chapterCode,
                                          String coursecode, String partShortCode) {
        // When no row exists, a fresh row with only the key set is created. The save below then
        // inserts it even if the part code is not recognised.
        ChapterLockState chapterlockstate;
        List<ChapterLockState> chapterLockstates = find(ChapterLockState.class,
                "userid=? and chaptercode=? and coursecode=?", userId, chapterCode, coursecode);
        if (chapterLockstates == null || chapterLockstates.size() == 0) {
            chapterlockstate = new ChapterLockState();
            chapterlockstate.setUserid(userId);
            chapterlockstate.setChaptercode(chapterCode);
            chapterlockstate.setCoursecode(coursecode);

        } else {
            chapterlockstate = chapterLockstates.get(0);
        }
        int partCode;
        // Maps "A0" to "A8" onto 0 to 8 and anything else onto -1. The value -1 matches no case
        // below, so no flag changes. A null partShortCode throws NullPointerException from the
        // string switch.
        switch (partShortCode) {
            case "A0":
                partCode = 0;
                break;
            case "A1":
                partCode = 1;
                break;
            case "A2":
                partCode = 2;
                break;
            case "A3":
                partCode = 3;
                break;
            case "A4":
                partCode = 4;
                break;
            case "A5":
                partCode = 5;
                break;
            case "A6":
                partCode = 6;
                break;
            case "A7":
                partCode = 7;
                break;
            case "A8":
                partCode = 8;
                break;
            default:
                partCode = -1;
        }

        // This method only ever sets a flag to true; it has no path that clears one.
        switch (partCode) {
            case 0:
                chapterlockstate.setA0(true);
                break;
            case 1:
                chapterlockstate.setA1(true);
                break;
            case 2:
                chapterlockstate.setA2(true);
                break;
            case 3:
                chapterlockstate.setA3(true);
                break;
            case 4:
                chapterlockstate.setA4(true);
                break;
            case 5:
                chapterlockstate.setA5(true);
                break;
            case 6:
                chapterlockstate.setA6(true);
                break;
            case 7:
                chapterlockstate.setA7(true);
                break;
            case 8:
                chapterlockstate.setA8(true);
                break;
        }
        chapterlockstate.save();

        // Count of finished A1 to A6 parts, from 0 to 6. For example, with A2 and A5 set it is (5
        // + 5) / 5 = 2. Setting A0, A7 or A8 leaves the count unchanged, but it is still written
        // to the course.
        int finishedCnt = chapterlockstate.getDoneImprovePartCnt();
        CourseStudyConfig instance = CourseStudyConfig.getInstance();
        CurOfficialCourse curOfficialCourse = instance.getCurOfficialCourse();
        // When CourseStudyConfig holds no current course, the chapter row is still saved but no
        // course total is updated.
        if(curOfficialCourse != null){
            curOfficialCourse.setFinishedPractiseNum(finishedCnt);
            curOfficialCourse.save();
        }
    }


    /**
     * Removes the rows for every chapter of the given user and course in one call.
     */
    public static void deleteCourseLockStates(String user_id, String coursecode) {

        deleteAll(ChapterLockState.class, "userid=? and coursecode = ?", user_id, coursecode);

    }

    public boolean isHaspurchased() {
        return haspurchased;
    }

    public void setHaspurchased(boolean haspurchased) {
        this.haspurchased = haspurchased;
    }

    public boolean isA0() {
        return A0;
    }

    public void setA0(boolean a0) {
        A0 = a0;
    }

    public boolean isA1() {
        return A1;
    }

    public void setA1(boolean a1) {
        A1 = a1;
    }

    public boolean isA2() {
        return A2;
    }

    public void setA2(boolean a2) {
        A2 = a2;
    }

    public boolean isA3() {
        return A3;
    }

    public void setA3(boolean a3) {
        A3 = a3;
    }

    public boolean isA4() {
        return A4;
    }

    public void setA4(boolean a4) {
        A4 = a4;
    }

    public boolean isA5() {
        return A5;
    }

    public void setA5(boolean a5) {
        A5 = a5;
    }

    public boolean isA6() {
        return A6;
    }

    public void setA6(boolean a6) {
        A6 = a6;
    }

    public boolean isA8() {
        return A8;
    }

    public void setA8(boolean a8) {
        A8 = a8;
    }

    /**
     * Weighted score getters: A0 is worth 50, A1 to A6 are worth 5 each, and A7 and A8 are worth
     * 10 each, so the nine weights add up to 100.
     */
    public int getA0() {
        return A0 ? 50 : 0;
    }

    public int getA1() {
        return A1 ? 5 : 0;
    }

    public int getA2() {
        return A2 ? 5 : 0;
    }

    public int getA3() {
        return A3 ? 5 : 0;
    }

    public int getA4() {
        return A4 ? 5 : 0;
    }

    public int getA5() {
        return A5 ? 5 : 0;
    }

    public int getA6() {
        return A6 ? 5 : 0;
    }

    public int getA7() {
        return A7 ? 10 : 0;
    }

    public int getA8() {
        return A8 ? 10 : 0;
    }

    /**
     * Progress score from 0 to 100. For example, with A0, A1 and A7 done it is 50 + 5 + 10 = 65.
     */
    public int getProgress() {
        return getA0() + getA1() + getA2() + getA3() + getA4() + getA5() + getA6() + getA7() + getA8();
    }

    public boolean isA7() {
        return A7;
    }

    public void setA7(boolean a7) {
        A7 = a7;
    }

    /**
     * Returns 6 when four or more Part rows exist for the chapter and user, and 0 otherwise. The
     * course code is not part of this query, and the arguments come chapter first, then user. Any
     * exception is printed and yields 0.
     */
    public static int getTotalImprovePartCnt(String chapterCode, String userId) {
        int total = 0;
        try {
            List<Part> part = Part.find(Part.class, "chaptercode = ?  and user = ?  ",
                    chapterCode, userId);
            if (part != null && part.size() > 3) {
                total = 6;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Number of finished parts among A1 to A6. Each part contributes 5, so dividing by 5 counts
     * them: with A1, A3 and A6 done, 15 / 5 = 3.
     */
    public int getDoneImprovePartCnt() {
        return (getA1() + getA2() + getA3() + getA4() + getA5() + getA6()) / 5;
    }

    /**
     * Static variant that loads the row first. With no row it counts an unsaved fresh instance, so
     * it returns 0 and writes nothing. Exceptions are printed and also give 0.
     */
    public static int getDoneImprovePartCnt(String userId, String chapterCode,
                                            String coursecode) {
        int result;
        try {
            ChapterLockState chapterlockstate;
            List<ChapterLockState> chapterLockstates = find(ChapterLockState.class,
                    "userid=? and chaptercode=? and coursecode=?", userId, chapterCode,
                    coursecode);
            if (chapterLockstates == null || chapterLockstates.size() == 0) {
                chapterlockstate = new ChapterLockState();
                chapterlockstate.setUserid(userId);
                chapterlockstate.setChaptercode(chapterCode);
                chapterlockstate.setCoursecode(coursecode);

            } else {
                chapterlockstate = chapterLockstates.get(0);
            }
            result = (chapterlockstate.getA1() + chapterlockstate.getA2() +
                    chapterlockstate.getA3() + chapterlockstate.getA4() +
                    chapterlockstate.getA5() + chapterlockstate.getA6()) / 5;

        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * Returns 1 when A7 is set and 0 otherwise, including when no row exists; nothing is saved.
     * Any exception is swallowed without logging and gives 0.
     */
    public static int isTestDone(String userId, String chapterCode,
                                 String coursecode) {
        int result;
        try {
            ChapterLockState chapterlockstate;
            List<ChapterLockState> chapterLockstates = find(ChapterLockState.class,
                    "userid=? and chaptercode=? and coursecode=?", userId, chapterCode,
                    coursecode);
            if (chapterLockstates == null || chapterLockstates.size() == 0) {
                chapterlockstate = new ChapterLockState();
                chapterlockstate.setUserid(userId);
                chapterlockstate.setChaptercode(chapterCode);
                chapterlockstate.setCoursecode(coursecode);

            } else {
                chapterlockstate = chapterLockstates.get(0);
            }
            result = chapterlockstate.A7 ? 1 : 0;

        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

}
