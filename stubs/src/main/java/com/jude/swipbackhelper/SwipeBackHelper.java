// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): keeps one swipe-back page per activity over its lifecycle.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class SwipeBackHelper {
    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) PAGES.add(new SwipeBackPage(activity));
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = getCurrentPage(activity);
        page.attach();
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page != null) PAGES.remove(page);
    }

    public static void finish(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page != null) page.scrollToFinishActivity();
        else activity.finish();
    }

    /** The page of this activity; onCreate must have been called. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        return page;
    }

    private static SwipeBackPage findPage(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.activity == activity) return page;
        }
        return null;
    }
}
