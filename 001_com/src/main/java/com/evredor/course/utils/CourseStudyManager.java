package com.evredor.course.utils;

import java.util.ArrayList;

public class CourseStudyManager {

    private static CourseStudyManager courseStudyManager;

    /**
     * Double-checked lazy singleton. The field is not volatile.
     */
    public static CourseStudyManager getInstance(){
        if (courseStudyManager == null) {
            synchronized (CourseStudyManager.class){
                if (courseStudyManager == null) {
                    courseStudyManager = new CourseStudyManager();
                }
            }
        }
        return courseStudyManager;
    }

    /**
     * Adds and removes lock the list, and the notify loops iterate over a copy taken under the
     * lock. An observer that adds or removes during a notify affects only later notifications.
     */
    private ArrayList<Observer> mObservers = new ArrayList<>();

    public void addObserver(Observer observer){
        // Null observers are ignored and duplicates are added only once.
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void removeObserver(Observer observer){
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            int index = mObservers.indexOf(observer);
            if (index != -1) {
                mObservers.remove(index);
            }
        }
    }

    private ArrayList<Observer> snapshotObservers() {
        synchronized (mObservers) {
            return new ArrayList<>(mObservers);
        }
    }


    public interface Observer {

        default void updateChapterData(String chapterCode, boolean chapterFinished, String nextChapterCode,
                               boolean partLearned, boolean hasNextChapter, String partCode, boolean learnAgain) {
        }

        void updateChapterList();

        void studyNextPart(String partCode);

        /** The older screens' form of the chapter update (chapter finished, core part finished, next unlocked ...); nothing sends it
         * now. Those screens take no part in the form above, so both forms have empty defaults. */
        default void updateChapterData(String courseCode, boolean isChapterFinish, boolean isCore1Finish, boolean isUnlockNext,
                                       String partCode, boolean isReview, boolean isNewFinish) {
        }

        /** A chapter was unlocked on this device; only the screens that upload it override this */
        default void unlockChapter(String chapterCode) {
        }
    }

    /**
     * 通知更新章节数据
     */
    public void notifyUpdateChapterItem(String chapterCode, boolean chapterFinished, String nextChapterCode,
                                        boolean partLearned, boolean hasNextChapter, String partCode, boolean learnAgain){
        // Observers are called in the order they were added, on the calling thread.
        for (Observer observer: snapshotObservers()) {
            observer.updateChapterData(chapterCode, chapterFinished, nextChapterCode, partLearned, hasNextChapter, partCode, learnAgain);
        }
    }

    /**
     * 通知更新章节列表
     */
    public void notifyUpdateChapterList(){
        for (Observer observer: snapshotObservers()) {
            observer.updateChapterList();
        }
    }

    /**
     * 开始下一个part学习
     */
    public void notifyStudyNextPart(String nextPartCode){
        for (Observer observer: snapshotObservers()) {
            observer.studyNextPart(nextPartCode);
        }
    }

    /**
     * 通知章节已解锁
     */
    public void notifyUnlockChapter(String chapterCode){
        for (Observer observer: snapshotObservers()) {
            observer.unlockChapter(chapterCode);
        }
    }
}
