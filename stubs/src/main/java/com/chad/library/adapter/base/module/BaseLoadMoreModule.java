// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): load-more state of an adapter (loading, done, no more).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private boolean loading;
    private boolean end;
    private boolean enableLoadMore = true;
    private int preLoadNumber = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore && listener != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadEndMoreGone() {
        return end;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = Math.max(1, preLoadNumber);
    }

    /** The page arrived; later binds of the list end may ask for another. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** There are no more pages; no further requests are made until reset. */
    public void loadMoreEnd() {
        loading = false;
        end = true;
    }

    public void loadMoreFail() {
        // After a failure this stub asks again on the next bind of the list end; the library waits
        // for a tap on its fail view.
        loading = false;
    }

    /** Makes the module ask again, e.g. after a refresh replaced the data. */
    public void reset() {
        loading = false;
        end = false;
    }

    /** Called by the adapter when the data row at {@code position} is bound. */
    public void autoLoadMore(int position) {
        if (!isEnableLoadMore() || loading || end) return;
        int count = adapter.getData().size();
        if (count == 0 || position < count - preLoadNumber) return;
        loading = true;
        final OnLoadMoreListener l = listener;
        if (adapter.getRecyclerViewOrNull() != null) {
            adapter.getRecyclerViewOrNull().post(l::onLoadMore);
        } else {
            l.onLoadMore();
        }
    }
}
