/*
 * Load-more-only variant of BaseRefreshRecyclerView: it passes false to the base constructor,
 * where the pull-to-refresh variants pass true. It forwards the base class's load-more hook to a
 * single listener and ignores the refresh hook. hasListener lets the base check whether one is
 * set.
 */
package com.evredor.view.pulltorefreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * List without a pull-down header that asks its listener for more items when scrolled to its end.
 */
public class LoadMoreRecyclerView extends BaseRefreshRecyclerView {

    private LoadingListener loadingListener;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    protected void onRefreshStart() {
    }

    @Override
    protected void onLoadMoreStart() {
        // There is no null check here: with no listener set this throws NullPointerException, and
        // hasListener is the only way to tell.
        loadingListener.onLoadMore();
    }

    @Override
    protected boolean hasListener() {
        return loadingListener != null;
    }

    public interface LoadingListener {
        void onLoadMore();
    }
}
