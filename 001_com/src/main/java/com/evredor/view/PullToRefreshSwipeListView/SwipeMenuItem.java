package com.evredor.view.PullToRefreshSwipeListView;

import android.content.Context;

/**
 * Menu button of a PullToRefreshSwipeMenuListView row (see swipelistview.SwipeMenuItem).
 */
public class SwipeMenuItem extends com.evredor.view.swipelistview.SwipeMenuItem {

    /**
     * Adds nothing to the base item; callers use this package's type.
     */
    public SwipeMenuItem(Context context) {
        super(context);
    }
}
