package com.evredor.view;

import android.app.Activity;

import com.evredor.utils.AppManager;

/**
 * Gives the activity currently on top (from the app's activity stack).
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whatever AppManager reports as current; this class holds no state of its own.
     */
    public Activity getCurrentActivity() {
        return AppManager.currentActivity();
    }
}
