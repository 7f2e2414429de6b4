// Stand-in for Alibaba OpenIM's ChattingFragment: the chat page's parts that the input bar uses.
package com.alibaba.mobileim.kit.chat;

import android.view.View;

import com.alibaba.mobileim.aop.AspectChattingFragment;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.lib.model.selfhelpmenu.SelfHelpMenu;
import com.alibaba.mobileim.ui.selfhelpmenu.ChattingSelfHelpMenuBar;

public class ChattingFragment extends AspectChattingFragment {
    private ChattingSelfHelpMenuBar menuBar;
    private PullToRefreshListView listView;
    private View placeHolder;

    public ChattingSelfHelpMenuBar getChattingSelfHelpMenuBar() {
        if (menuBar == null && getContext() != null) menuBar = new ChattingSelfHelpMenuBar(getContext());
        return menuBar;
    }

    public void hideSelfHelpMenuNavigation() {
        if (menuBar != null) menuBar.setVisibility(View.GONE);
    }

    /** Only service accounts have a self-help menu; there are none here. */
    public SelfHelpMenu getSelfHelpMenu() {
        return null;
    }

    public PullToRefreshListView getMessageListView() {
        if (listView == null && getContext() != null) listView = new PullToRefreshListView(getContext());
        return listView;
    }

    public View getPlaceHolder() {
        if (placeHolder == null && getContext() != null) placeHolder = new View(getContext());
        return placeHolder;
    }
}
