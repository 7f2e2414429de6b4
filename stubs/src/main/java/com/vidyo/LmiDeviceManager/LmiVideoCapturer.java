// Stand-in for Vidyo's LmiVideoCapturer: there is no conferencing engine, so there is no camera capture to pause or resume.
package com.vidyo.LmiDeviceManager;

public class LmiVideoCapturer {
    private static boolean activityResumed;

    public static void onActivityResume() {
        activityResumed = true;
    }

    public static void onActivityPause() {
        activityResumed = false;
    }
}
