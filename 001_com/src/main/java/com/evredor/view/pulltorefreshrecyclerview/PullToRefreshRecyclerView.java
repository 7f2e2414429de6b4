/*
 * Pull-to-refresh variant of BaseRefreshRecyclerView: it passes true to the base constructor. It
 * forwards both base hooks, refresh start and load-more start, to one listener that has a method
 * for each.
 */
package com.evredor.view.pulltorefreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * List that refreshes when pulled down and loads more at its end (see BaseRefreshRecyclerView).
 */
public class PullToRefreshRecyclerView extends BaseRefreshRecyclerView {

    private LoadingListener loadingListener;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    protected void onRefreshStart() {
        // Dereferences the listener without a null check, so it throws if setLoadingListener was
        // never called; hasListener reports that state.
        loadingListener.onRefresh();
    }

    @Override
    protected void onLoadMoreStart() {
        loadingListener.onLoadMore();
    }

    @Override
    protected boolean hasListener() {
        // Only the base class consults this; both hooks above assume it returned true.
        return loadingListener != null;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
