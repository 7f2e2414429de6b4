package com.evredor.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open activities: each page adds itself when created and removes itself when
 * destroyed, so the top one is the page on screen.
 */
public class AppManager {

    /**
     * Static, so every caller shares one stack. The oldest activity is at the bottom and the
     * newest is at lastElement().
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * The instance holds no state of its own; all of it is in the static stack.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** The last added activity, or null when none is open. */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Removes the open activities of the given class from the stack (they stay open). */
    public void removeActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            // An exact class match, so subclasses of cls are not matched; the same holds in the
            // methods below.
            if (it.next().getClass().equals(cls)) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the scan.
                it.remove();
            }
        }
    }

    /** How many activities of the class are open. */
    public int queryActivitySize(Class<?> cls) {
        int count = 0;
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                count++;
            }
        }
        return count;
    }

    /** Finishes every open activity of the class. */
    public void finishAllActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Taken off the stack at once, because finish() returns before the activity is
                // destroyed.
                activity.finish();
                it.remove();
            }
        }
    }

    /** Finishes every open activity. */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared here rather than left to each page's own removal, which comes only when it is
        // destroyed.
        activityStack.clear();
    }
}
