// Stand-in for Alibaba OpenIM's YWPullToRefreshListView: a frame around a list view.
package com.alibaba.mobileim.fundamental.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class YWPullToRefreshListView extends FrameLayout {
    private final ListView list;

    public YWPullToRefreshListView(Context context) {
        this(context, null);
    }

    public YWPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return list;
    }

    /** Ends a refresh; there is never one running, so only the list is redrawn. */
    public void onRefreshComplete(boolean success, boolean hasMore, int tipRes) {
        list.invalidateViews();
    }

    private boolean refreshDisabled;

    public void setDisableRefresh(boolean disabled) {
        refreshDisabled = disabled;
    }
}
