// Stand-in for Alibaba OpenIM's AsyncBaseAdapter: an adapter that loads extra data (heads) after a refresh.
package com.alibaba.mobileim.kit.common;

import android.widget.BaseAdapter;

public abstract class AsyncBaseAdapter extends BaseAdapter {
    public abstract void loadAsyncTask();

    public void notifyDataSetChangedWithAsyncLoad() {
        notifyDataSetChanged();
        loadAsyncTask();
    }
}
