/*
 * Adds two triggers to the swipe menu list, each calling an IXListViewListener. Load more fires
 * when scrolling stops with the last position visible; it sets loading and shows a spinner footer,
 * and stays locked until stopLoadMore clears it. Refresh fires from a downward drag released at
 * the top, or from setPullRefresh(true), and stays locked until setPullRefresh(false). These flags
 * keep each callback from firing again while its request is still running.
 */
package com.evredor.view.PullToRefreshSwipeListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.interfaces.IXListViewListener;

/**
 * Swipe menu list that asks its listener for more rows when scrolled to its end (while pull-load
 * is enabled) and for a refresh when pulled down at the top (while pull-refresh is enabled).
 */
public class PullToRefreshSwipeMenuListView extends SwipeMenuListView {

    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean pullRefreshEnable = true;
    /**
     * Set when onLoadMore is called and cleared only by stopLoadMore; blocks repeated load
     * requests.
     */
    private boolean loading;
    /**
     * Guards onRefresh the same way; only setPullRefresh(false) clears it.
     */
    private boolean refreshing;
    private final FrameLayout footer;
    /**
     * Y of the last ACTION_DOWN, or -1 while no gesture is being tracked.
     */
    private float downY = -1;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new FrameLayout(context);
        footer.addView(new ProgressBar(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        footer.setVisibility(GONE);
        // Passing false for isSelectable keeps the spinner footer from being clicked as a row.
        addFooterView(footer, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !loading && listener != null
                        && getLastVisiblePosition() >= getCount() - 1) {
                    loading = true;
                    footer.setVisibility(VISIBLE);
                    listener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            // Turning load more off also ends any load in progress and hides the footer.
            stopLoadMore();
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /** Starts (true) or ends (false) a refresh. */
    public void setPullRefresh(boolean refresh) {
        if (refresh && pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh();
        } else if (!refresh) {
            refreshing = false;
        }
    }

    public void stopLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == android.view.MotionEvent.ACTION_UP && downY >= 0) {
            // At the top means the first visible position is 0 and its top edge is not scrolled
            // above the list, or the list has no child views.
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            // The drag must exceed a fifth of the list height: on an 800px list, a release more
            // than 160px below the down point triggers a refresh.
            if (atTop && ev.getY() - downY > getHeight() / 5f) {
                setPullRefresh(true);
            }
            // Reset so that an UP without a fresh DOWN is ignored.
            downY = -1;
        }
        // The event is still passed on, so normal scrolling and swiping keep working.
        return super.onTouchEvent(ev);
    }
}
