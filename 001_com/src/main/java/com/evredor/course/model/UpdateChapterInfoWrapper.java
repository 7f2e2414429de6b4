/*
 * Bundles the outcome of a chapter progress update: the current and next chapter codes, whether
 * the chapter is finished and the part learned, whether a next chapter exists, and flags for
 * learning again and for unlocking the next chapter. The two constructors fill different subsets,
 * and any field a constructor skips keeps the default value, false or null.
 */
package com.evredor.course.model;

public class UpdateChapterInfoWrapper {

    private String currentChapterCode;
    private boolean finishedChapter;
    private String nextChapterCode;
    private boolean partLearned;
    private boolean hasNextChapter;
    private boolean learnAgain;
    private boolean canUnlockNextChapter;
    private boolean needUnlockNextChapter;

    /**
     * Sets learnAgain but leaves canUnlockNextChapter and needUnlockNextChapter false, so both
     * unlock getters return false for objects built here.
     */
    public UpdateChapterInfoWrapper(String currentChapterCode, boolean finishedChapter, String nextChapterCode
            , boolean partLearned, boolean hasNextChapter, boolean learnAgain) {
        this.currentChapterCode = currentChapterCode;
        this.finishedChapter = finishedChapter;
        this.nextChapterCode = nextChapterCode;
        this.partLearned = partLearned;
        this.hasNextChapter = hasNextChapter;
        this.learnAgain = learnAgain;
    }

    /**
     * Takes the two unlock flags in place of learnAgain, which stays false; the parameter order
     * also differs from the other constructor, with nextChapterCode placed after the unlock flags.
     */
    public UpdateChapterInfoWrapper(String currentChapterCode, boolean finishedChapter, boolean canUnlockNextChapter,
            boolean needUnlockNextChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter) {
        this.currentChapterCode = currentChapterCode;
        this.finishedChapter = finishedChapter;
        this.canUnlockNextChapter = canUnlockNextChapter;
        this.needUnlockNextChapter = needUnlockNextChapter;
        this.nextChapterCode = nextChapterCode;
        this.partLearned = partLearned;
        this.hasNextChapter = hasNextChapter;
    }

    /**
     * The two unlock flags have getters but no setters, so only the second constructor can make
     * them true.
     */
    public boolean isCanUnlockNextChapter() {
        return canUnlockNextChapter;
    }

    public boolean isNeedUnlockNextChapter() {
        return needUnlockNextChapter;
    }

    public String getCurrentChapterCode() {
        return currentChapterCode;
    }

    public void setCurrentChapterCode(String currentChapterCode) {
        this.currentChapterCode = currentChapterCode;
    }

    public boolean isFinishedChapter() {
        return finishedChapter;
    }

    public void setFinishedChapter(boolean finishedChapter) {
        this.finishedChapter = finishedChapter;
    }

    public String getNextChapterCode() {
        return nextChapterCode;
    }

    public void setNextChapterCode(String nextChapterCode) {
        this.nextChapterCode = nextChapterCode;
    }

    public boolean isPartLearned() {
        return partLearned;
    }

    public void setPartLearned(boolean partLearned) {
        this.partLearned = partLearned;
    }

    public boolean hasNextChapter() {
        return hasNextChapter;
    }

    public void setHasNextChapter(boolean hasNextChapter) {
        this.hasNextChapter = hasNextChapter;
    }

    public boolean isLearnAgain() {
        return learnAgain;
    }

    public void setLearnAgain(boolean learnAgain) {
        this.learnAgain = learnAgain;
    }
}
