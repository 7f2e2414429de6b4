/*
 * Maps a course position to a fixed boolean array, one flag per part of a module, and routes each
 * request by course type and then module type. getModuleLockState picks the branch for course type
 * 0 or for types 5 and 7, the branch picks a getter by module type, and each getter returns a
 * separate all-false array for unit 1 section 1 before it looks at anything else. Any code outside
 * the handled values yields null, and callers receive the static array itself, so writing into it
 * alters what every later call returns.
 */
package com.evredor.course.utils;

/**
 * 描述: 课程,节,模块的锁定状态配置
 */
public class PartLockStateConfig {
    /**
     * Core-module flags, five per array; chapters 2 to 6 differ from chapter 1 only in their last
     * entry, which is true.
     */
    private static final boolean[] PRO_UNIT_1_CORE_UNLOCK = {false, false, false, false, false};
    private static final boolean[] PRO_CHAPTER_1_CORE = {false, false, false, false, false};
    private static final boolean[] PRO_CHAPTER_2_CORE = {false, false, false, false, true};
    private static final boolean[] PRO_CHAPTER_3_CORE = {false, false, false, false, true};
    private static final boolean[] PRO_CHAPTER_4_CORE = {false, false, false, false, true};
    private static final boolean[] PRO_CHAPTER_5_CORE = {false, false, false, false, true};
    private static final boolean[] PRO_CHAPTER_6_CORE = {false, false, false, false, true};

    /**
     * Improvement-module flags, six per array and one array per chapter; every chapter's last
     * entry is true.
     */
    private static final boolean[] PRO_UNIT_1_IMPROVEMENT_UNLOCK = {false, false, false, false, false, false};
    private static final boolean[] PRO_CHAPTER_1_IMPROVEMENT = {true, true, true, true, true, true};
    private static final boolean[] PRO_CHAPTER_2_IMPROVEMENT = {false, false, false, true, true, true};
    private static final boolean[] PRO_CHAPTER_3_IMPROVEMENT = {false, false, true, true, true, true};
    private static final boolean[] PRO_CHAPTER_4_IMPROVEMENT = {true, true, true, false, false, true};
    private static final boolean[] PRO_CHAPTER_5_IMPROVEMENT = {true, false, true, false, true, true};
    private static final boolean[] PRO_CHAPTER_6_IMPROVEMENT = {false, true, true, true, false, true};

    /**
     * PST arrays come in pairs: the UNLOCK array is used only for unit 1 section 1 and its partner
     * for every other position, whatever the chapter; each pair has matching lengths, five for
     * textbook and three for improvement and test.
     */
    public static final boolean[] PST_UNIT_1_TEXTBOOK_UNLOCK = {false, false, false, false, false};
    public static final boolean[] PST_TEXTBOOK = {false, false, false, true, true};

    public static final boolean[] PST_UNIT_1_IMPROVEMENT_UNLOCK = {false, false, false};
    public static final boolean[] PST_IMPROVEMENT = {false, false, true};

    public static final boolean[] PST_UNIT_1_TEST_UNLOCK = {false, false, false};
    public static final boolean[] PST_TEST = {true, true, true};

    public PartLockStateConfig() {
    }

    /**
     * Returns a five-entry array; a chapter outside 1 to 6 falls through to null unless the unit 1
     * section 1 check has already matched.
     */
    public static boolean[] getProCoreLock(int chapter, int unit, int section) {
        // This test runs before the chapter switch, so getProCoreLock(9, 1, 1) still returns the
        // all-false array rather than null.
        if (unit == 1 && section == 1) return PRO_UNIT_1_CORE_UNLOCK;
        switch (chapter) {
            case 1:
                return PRO_CHAPTER_1_CORE;
            case 2:
                return PRO_CHAPTER_2_CORE;
            case 3:
                return PRO_CHAPTER_3_CORE;
            case 4:
                return PRO_CHAPTER_4_CORE;
            case 5:
                return PRO_CHAPTER_5_CORE;
            case 6:
                return PRO_CHAPTER_6_CORE;
        }
        return null;
    }

    /**
     * Works like getProCoreLock over the six-entry improvement arrays; for example chapter 3, unit
     * 2, section 1 returns {false, false, true, true, true, true}.
     */
    public static boolean[] getProImprovementLock(int chapter, int unit, int section) {
        if (unit == 1 && section == 1) return PRO_UNIT_1_IMPROVEMENT_UNLOCK;
        switch (chapter) {
            case 1:
                return PRO_CHAPTER_1_IMPROVEMENT;
            case 2:
                return PRO_CHAPTER_2_IMPROVEMENT;
            case 3:
                return PRO_CHAPTER_3_IMPROVEMENT;
            case 4:
                return PRO_CHAPTER_4_IMPROVEMENT;
            case 5:
                return PRO_CHAPTER_5_IMPROVEMENT;
            case 6:
                return PRO_CHAPTER_6_IMPROVEMENT;
        }
        return null;
    }

    /**
     * PST getters take no chapter, so every position other than unit 1 section 1 shares one array.
     */
    public static boolean[] getPstTextbookLock(int unit, int section) {
        if (unit == 1 && section == 1) return PST_UNIT_1_TEXTBOOK_UNLOCK;
        return PST_TEXTBOOK;
    }

    public static boolean[] getPstImprovementLock(int unit, int section) {
        if (unit == 1 && section == 1) return PST_UNIT_1_IMPROVEMENT_UNLOCK;
        return PST_IMPROVEMENT;
    }

    public static boolean[] getPstTestLock(int unit, int section) {
        if (unit == 1 && section == 1) return PST_UNIT_1_TEST_UNLOCK;
        return PST_TEST;
    }

    /**
     * Course type 0 needs the chapter, while types 5 and 7 drop it. Trace: (0, 4, 1, 3, 2) goes to
     * getProModuleLockState, module type 1 picks getProCoreLock, unit 3 skips the unlock check and
     * chapter 4 gives {false, false, false, false, true}.
     */
    public static boolean[] getModuleLockState(int courseType, int chapter, int moduleType, int unit, int section) {
        switch (courseType) {
            case 0: {
                return getProModuleLockState(chapter, moduleType, unit, section);
            }
            case 5:
            case 7: {
                return getPstModuleLockState(moduleType, unit, section);
            }
        }
        return null;
    }

    /**
     * Used for course type 0.
     */
    public static boolean[] getProModuleLockState(int chapter, int moduleType, int unit, int section) {
        // Module type 1 maps to the core arrays and 2 to the improvement arrays; any other value
        // gives null.
        switch (moduleType) {
            case 1: {
                return getProCoreLock(chapter, unit, section);
            }
            case 2: {
                return getProImprovementLock(chapter, unit, section);
            }
        }
        return null;
    }

    /**
     * Used for course types 5 and 7.
     */
    public static boolean[] getPstModuleLockState(int moduleType, int unit, int section) {
        // Module types 1, 2 and 3 map to the textbook, improvement and test arrays; any other
        // value gives null.
        switch (moduleType) {
            case 1: {
                return getPstTextbookLock(unit, section);
            }
            case 2: {
                return getPstImprovementLock(unit, section);
            }
            case 3: {
                return getPstTestLock(unit, section);
            }
        }
        return null;
    }


}
