/*
 * Adapts the base swipe list to this package's types. newMenu creates this package's SwipeMenu
 * objects, which is what lets the casts in setMenuCreator and onMenuClick succeed. Menu taps go to
 * a listener that has no say in whether the row closes.
 */
package com.evredor.view.PullToRefreshSwipeListView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Swipe menu list whose menus are this package's SwipeMenu and whose menu click listener returns
 * nothing (the row always closes after a tap).
 */
public class SwipeMenuListView extends com.evredor.view.swipelistview.SwipeMenuListView {

    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(final SwipeMenuCreator creator) {
        // Wraps the creator so it receives this package's SwipeMenu; the cast succeeds because
        // newMenu builds the menus.
        super.setMenuCreator(menu -> creator.create((SwipeMenu) menu));
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    protected com.evredor.view.swipelistview.SwipeMenu newMenu(Context context, int viewType) {
        return new SwipeMenu(context, viewType);
    }

    @Override
    protected boolean onMenuClick(int position, com.evredor.view.swipelistview.SwipeMenu menu, int index) {
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(position, (SwipeMenu) menu, index);
        }
        // Returns false whether or not a listener is set.
        return false;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
