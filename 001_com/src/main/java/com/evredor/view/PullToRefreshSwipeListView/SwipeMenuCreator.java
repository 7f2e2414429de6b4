package com.evredor.view.PullToRefreshSwipeListView;

/**
 * Fills the swipe menu of a PullToRefreshSwipeMenuListView row.
 */
public interface SwipeMenuCreator {
    /**
     * Receives this package's SwipeMenu; SwipeMenuListView.setMenuCreator casts to it.
     */
    void create(SwipeMenu menu);
}
