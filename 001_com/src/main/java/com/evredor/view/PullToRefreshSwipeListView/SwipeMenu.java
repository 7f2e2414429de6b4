package com.evredor.view.PullToRefreshSwipeListView;

import android.content.Context;

/**
 * Swipe menu of a PullToRefreshSwipeMenuListView row (see swipelistview.SwipeMenu).
 */
public class SwipeMenu extends com.evredor.view.swipelistview.SwipeMenu {

    /**
     * SwipeMenuListView.newMenu creates this type for every row.
     */
    public SwipeMenu(Context context, int viewType) {
        super(context, viewType);
    }
}
