/*
 * Same behaviour as PullToRefreshRecyclerView: the base constructor gets true, and the refresh and
 * load-more hooks are passed straight to one listener. hasListener tells the base whether one is
 * set.
 */
package com.evredor.view.pulltorefreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh list of the radio home page, with header views (see BaseRefreshRecyclerView).
 */
public class RefreshRecyclerView extends BaseRefreshRecyclerView {

    private LoadingListener loadingListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    protected void onRefreshStart() {
        // Throws NullPointerException when no listener is set; callers in the base class can check
        // hasListener first.
        loadingListener.onRefresh();
    }

    @Override
    protected void onLoadMoreStart() {
        // Same unguarded call as onRefreshStart, here for the load-more hook.
        loadingListener.onLoadMore();
    }

    @Override
    protected boolean hasListener() {
        return loadingListener != null;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
