package com.evredor.view.swipelistview;

/**
 * Fills the swipe menu of a row (see SwipeMenu#getViewType).
 */
public interface SwipeMenuCreator {
    /**
     * Called once for each newly built row, with an empty menu that carries the row's view type.
     */
    void create(SwipeMenu menu);
}
