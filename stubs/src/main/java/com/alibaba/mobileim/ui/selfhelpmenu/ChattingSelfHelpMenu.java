// Stand-in for Alibaba OpenIM's ChattingSelfHelpMenu: a menu entry at a level of the self-help menu bar.
package com.alibaba.mobileim.ui.selfhelpmenu;

import com.alibaba.mobileim.lib.model.selfhelpmenu.MenuItem;

public class ChattingSelfHelpMenu {
    private final int level;
    private final MenuItem item;

    public ChattingSelfHelpMenu(int level, MenuItem item) {
        this.level = level;
        this.item = item;
    }

    public int getLevel() {
        return level;
    }

    public MenuItem getItem() {
        return item;
    }
}
