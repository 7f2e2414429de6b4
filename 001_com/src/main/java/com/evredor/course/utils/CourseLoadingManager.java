/*
 * Keeps one process-wide list of Observer listeners and fans loading events out to them. Callers
 * register through addObserver, and loading code calls one of the three notify methods. Each
 * notify call invokes the matching callback on every observer that was registered when it took its
 * snapshot. The list is the only shared state, and every access locks on the list object itself,
 * so registration and notification can run on different threads.
 */
package com.evredor.course.utils;

import java.util.ArrayList;

public class CourseLoadingManager {

    public interface Observer {
        void finishedPartResLoading();
        void failedPartResLoading();
        void finishedCourseLoading(String courseCode);
    }

    /**
     * addObserver keeps nulls and duplicates out of this list, and callbacks run in registration
     * order.
     */
    private ArrayList<Observer> mObservers = new ArrayList<>();

    private static CourseLoadingManager courseLoadingManager;

    /**
     * The outer check skips locking once the instance exists, and the inner check keeps two first
     * callers that race through the lock from each creating an instance.
     */
    public static CourseLoadingManager getInstance() {
        if (courseLoadingManager == null) {
            synchronized (CourseLoadingManager.class) {
                if (courseLoadingManager == null) {
                    courseLoadingManager = new CourseLoadingManager();
                }
            }
        }
        return courseLoadingManager;
    }

    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // indexOf compares with equals, so removing an observer that was never registered does
            // nothing.
            int i = mObservers.indexOf(observer);
            if (i != -1) {
                mObservers.remove(i);
            }
        }
    }

    /**
     * Iterates over a copy taken under the observer lock, so an observer may be added or removed
     * from another thread or from inside a callback.
     */
    public void notifyFinishedPartResLoading() {
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer mObserver : observers) {
            mObserver.finishedPartResLoading();
        }
    }

    public void notifyFailedPartResLoading() {
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer mObserver : observers) {
            mObserver.failedPartResLoading();
        }
    }

    public void notifyFinishedCourseLoading(String courseCode) {
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer mObserver : observers) {
            mObserver.finishedCourseLoading(courseCode);
        }
    }

}
