// Stand-in for the handmark pull-to-refresh fork (com.handmark.pulltorefresh.library): refresh and load-more callbacks of a pull list.
package com.handmark.pulltorefresh.library.interfaces;

public interface IXListViewListener {
    void onRefresh();

    void onLoadMore();
}
