// Stand-in for Alibaba OpenIM's ExpandPagerAdapter: pages of the chat "more" panel.
package com.alibaba.mobileim.kit.chat.adapter;

import android.view.View;

import java.util.List;

public class ExpandPagerAdapter extends SmileyPagerAdapter {
    public ExpandPagerAdapter(List<? extends View> pages) {
        super(pages);
    }
}
