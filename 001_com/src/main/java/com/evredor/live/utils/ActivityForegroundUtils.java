package com.evredor.live.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells whether an activity is the one the user sees: not finishing and resumed.
 */
public class ActivityForegroundUtils {

    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        // Lifecycle owners are judged by their resumed state. Other activities fall back to window
        // focus, which is lost, for example, while a dialog is on top.
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return activity.hasWindowFocus();
    }
}
