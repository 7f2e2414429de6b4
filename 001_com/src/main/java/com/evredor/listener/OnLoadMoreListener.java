/*
 * Single callback signaling that more items should be loaded.
 */
package com.evredor.listener;

public interface OnLoadMoreListener {

    void onLoadMore();

}
