package com.evredor.utils;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Sets up a pull-to-refresh list: which ends can be pulled.
 */
public class RefreshUtil {

    public void initListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase<?> listView) {
        // context is not used; only the mode is applied.
        listView.setMode(mode);
    }
}
