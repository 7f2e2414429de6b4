/*
 * Builds the chat view in code, not from a layout: a RelativeLayout with a placeholder view pinned
 * to its bottom and a PullToRefreshListView filling the height above it. Getters hand out those
 * two views. The self-help menu getters always return null. A flag records whether the fragment is
 * between onResume and onPause.
 */
package com.evredor.activity.classmate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.aop.AspectChattingFragment;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.lib.model.selfhelpmenu.SelfHelpMenu;
import com.alibaba.mobileim.ui.selfhelpmenu.ChattingSelfHelpMenuBar;

/**
 * Chat page of the older IM: the message list above a placeholder where the reply bar is laid
 * out. The chats of this IM have no self-help menu.
 */
public class ChattingFragment extends AspectChattingFragment {

    private PullToRefreshListView messageListView;
    private View placeHolder;
    private boolean running;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        placeHolder = new View(inflater.getContext());
        // RelativeLayout rules such as ABOVE refer to views by id, so the placeholder needs a
        // generated one before the list can be placed against it.
        placeHolder.setId(View.generateViewId());
        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // It is pinned to the bottom with wrap_content height, so it is only as tall as whatever
        // is later put in it. With nothing in it, it has no height.
        holderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(placeHolder, holderParams);
        messageListView = new PullToRefreshListView(inflater.getContext());
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The list fills only the space above the placeholder, so it shrinks as the placeholder
        // grows and is not covered by it.
        listParams.addRule(RelativeLayout.ABOVE, placeHolder.getId());
        root.addView(messageListView, listParams);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume and cleared in onPause, so isRunning is true only while the
        // fragment is resumed.
        running = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
    }

    /** Whether the chat is in the foreground. */
    public boolean isRunning() {
        return running;
    }

    public PullToRefreshListView getMessageListView() {
        return messageListView;
    }

    public View getPlaceHolder() {
        return placeHolder;
    }

    public ChattingSelfHelpMenuBar getChattingSelfHelpMenuBar() {
        // Callers of this and getSelfHelpMenu must handle null.
        return null;
    }

    public SelfHelpMenu getSelfHelpMenu() {
        return null;
    }
}
