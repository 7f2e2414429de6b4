package com.evredor.utils.network;

/**
 * Pages that need no network tip: the launch screens and the pages that work on downloaded data.
 * Pages are named by Activity.getLocalClassName() (the class name relative to the package).
 */
public class NetworkConfig {

    /**
     * Entries ending in "." match every page under that prefix, e.g. "activity.download.Foo"; all
     * other entries must match exactly.
     */
    private static final String[] IGNORED = {
            "login.ui.activity.SplashActivity",
            "activity.AdvertLoadingActivity",
            "activity.download.",
    };

    public static boolean ignoreNetworkTip(String localClassName) {
        // A page with no name always gets the network tip.
        if (localClassName == null) {
            return false;
        }
        for (String page : IGNORED) {
            if (localClassName.equals(page) || (page.endsWith(".") && localClassName.startsWith(page))) {
                return true;
            }
        }
        return false;
    }
}
