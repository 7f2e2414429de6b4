/*
 * Keeps one app-wide registry of listeners for examiner switches and subscription changes, reached
 * through getInstance. Callers join with addObserver and leave with removeObserver. The two
 * broadcast methods then call the matching method on every registered observer, in the order they
 * were added.
 */
package com.evredor.ielts.utils;

import com.evredor.ielts.model.ExaminerInfo;

import java.util.ArrayList;

public class IeltsOptionManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static IeltsOptionManager updateProfileManager = new IeltsOptionManager();

    private ArrayList<Observer> mObservers = new ArrayList<>();

    public interface Observer {

        /**
         * 考试官切换时
         * @param examinerInfo
         */
        void updateCurrentExaminer(ExaminerInfo examinerInfo);

        /**
         * 考官选中状态
         */
        void subscribeChanged();

    }

    public static IeltsOptionManager getInstance() {
        return updateProfileManager;
    }

    /**
     * Null and already-registered observers are ignored, so adding an observer twice never makes
     * it hear one event twice.
     */
    public void addObserver(Observer o) {
        if (o == null) {
            return;
        }

        synchronized (this.mObservers) {
            if (!this.mObservers.contains(o)) {
                this.mObservers.add(o);
            }
        }
    }

    public void removeObserver(Observer o) {
        if (o == null) {
            return;
        }

        synchronized (this.mObservers) {
            int i = this.mObservers.indexOf(o);
            if (i != -1) {
                this.mObservers.remove(i);
            }
        }
    }

    public void updateCurrentExaminer(ExaminerInfo examinerInfo) {
        for (Observer o : mObservers) {
            o.updateCurrentExaminer(examinerInfo);
        }
    }

    public void subscribeChanged() {
        for (Observer o : mObservers) {
            o.subscribeChanged();
        }
    }
}
