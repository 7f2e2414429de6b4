// Stand-in for Alibaba OpenIM's StateTitleHelper: the title bar of the conversation list, with the
// connection state (never connected here).
package com.alibaba.mobileim.kit.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class StateTitleHelper {
    private final View titleView;
    private final boolean showState;
    private String name;

    public StateTitleHelper(Object owner, View titleView, Context context, boolean showState) {
        this.titleView = titleView;
        this.showState = showState;
    }

    public void setName(String name) {
        this.name = name;
        if (titleView instanceof TextView) ((TextView) titleView).setText(name);
    }

    public void showReceiverLayout(boolean show) {
        if (titleView != null) titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLeftButtonListener(String text, View.OnClickListener l) {
        if (titleView != null) titleView.setOnClickListener(l);
    }

    /** Shows the title again after a refresh. */
    public void helperOnrefresh() {
        setName(name);
    }

    public void recycle() {
    }
}
