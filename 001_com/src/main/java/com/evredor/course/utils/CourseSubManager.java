/*
 * A lazily created singleton that keeps a list of observers and tells them about course, radio and
 * live subscriptions by course code. Registration and notification lock the same list. Each notify
 * call works on a copy, so callbacks run outside the lock.
 */
package com.evredor.course.utils;

import java.util.ArrayList;

/**
 * 课程订阅通知管理
 */
public class CourseSubManager {

    private static CourseSubManager courseSubManager;

    /**
     * Locks only while the instance is still null. The second check inside the lock stops two
     * threads that both saw null from creating two instances.
     */
    public static CourseSubManager getInstance(){
        if (courseSubManager==null){
            synchronized (CourseSubManager.class){
                if (courseSubManager==null){
                    courseSubManager=new CourseSubManager();
                }
            }
        }
        return courseSubManager;
    }

    /**
     * Registration is synchronized, and notify iterates over a copy taken under the same lock.
     */
    private ArrayList<Observer> mObservers = new ArrayList<>();

    public void addObserver(Observer observer){
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // Duplicates are ignored, so each observer gets a single call per notification.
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
            // Removes the first element equal to the observer. An observer that isn't registered
            // leaves the list unchanged.
            int index = mObservers.indexOf(observer);
            if (index != -1) {
                mObservers.remove(index);
            }
        }
    }

    /**
     * Each callback receives the course code passed to the matching notify method.
     */
    public interface Observer {

        void subCourse(String courseCode);

        void subRadio(String courseCode);

        void subLive(String courseCode);
    }

    public void notifySubCourse(String courseCode){
        // Observers may add or remove themselves inside these callbacks; the copy is not affected.
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer observer: observers) {
            observer.subCourse(courseCode);
        }
    }

    public void notifySubRadio(String courseCode){
        // Copied under the lock, as in notifySubCourse, so changes made during the callbacks apply
        // only to later notifications.
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer observer: observers) {
            observer.subRadio(courseCode);
        }
    }

    public void notifySubLive(String courseCode){
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer observer: observers) {
            observer.subLive(courseCode);
        }
    }

}
