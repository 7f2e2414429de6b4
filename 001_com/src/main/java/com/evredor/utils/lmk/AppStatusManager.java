package com.evredor.utils.lmk;

/**
 * Tells a normal start from a page rebuilt after the system killed the process: the status is -1
 * until the launch screen sets it to 1, so a page that finds -1 restarts the app.
 */
public class AppStatusManager {

    private static final AppStatusManager instance = new AppStatusManager();
    /**
     * Static state is lost when the process dies, so a page rebuilt afterwards reads -1 again.
     */
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
