// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): marker that turns on an adapter's load-more module.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
