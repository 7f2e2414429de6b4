// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): asked for the next page when the list end is bound.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
