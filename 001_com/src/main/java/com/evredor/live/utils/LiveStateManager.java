/*
 * Process-wide singleton that relays lesson state events (start, end, lesson watched) to
 * registered observers. Registration and removal lock the observer list. Each notify method copies
 * the list under that lock and then calls the observers outside it, on the caller's thread.
 */
package com.evredor.live.utils;

import com.evredor.rongyun.message.module.LiveRemindBean;

import java.util.ArrayList;

public class LiveStateManager {

    /**
     * Created lazily by getInstance, which checks the field again inside the class lock so only
     * one instance is built.
     */
    private static LiveStateManager liveStateManager;
    /**
     * Guarded by its own monitor; addObserver keeps it free of duplicates.
     */
    private ArrayList<Observer> mObservers = new ArrayList<>();

    public static LiveStateManager getInstance() {
        if (liveStateManager == null) {
            synchronized (LiveStateManager.class) {
                if (liveStateManager == null) {
                    liveStateManager = new LiveStateManager();
                }
            }
        }
        return liveStateManager;
    }

    /**
     * 监听课程状态
     */
    public interface Observer {

        void liveStart(boolean isStart, LiveRemindBean liveRemindBeans, String lessId);

        void liveEnd(LiveRemindBean liveRemindBeans);

        void liveLessonWatched(String lessId);
    }

    /**
     * 监听课程开始状态
     */
    public void addObserver(Observer observer) {
        // Null is ignored, and an observer already present (by equals) is not added again, so each
        // registered observer gets an event once.
        if (observer == null) return;

        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void removeObserver(Observer observer) {
        if (observer == null) return;

        synchronized (mObservers) {
            // Removes the first equal entry; an unknown observer is a no-op.
            int i = mObservers.indexOf(observer);
            if (i != -1) {
                mObservers.remove(i);
            }
        }
    }

    public void notifyLiveStart(boolean isStart, LiveRemindBean liveRemindBeans, String lessId) {

        // Iterates over a copy taken under the lock, so callbacks may add or remove observers.
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        // Because the loop works on a snapshot, an observer removed during this loop still
        // receives the current event.
        for (Observer observer : observers) {
            observer.liveStart(isStart, liveRemindBeans, lessId);
        }
    }

    public void notifyLiveEnd(LiveRemindBean liveRemindBeans) {

        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer observer : observers) {
            observer.liveEnd(liveRemindBeans);
        }
    }

    public void notifyLiveLessonWatched(String lessId) {

        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer observer : observers) {
            observer.liveLessonWatched(lessId);
        }
    }
}
