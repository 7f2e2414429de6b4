// Stand-in for Alibaba OpenIM's SelfHelpMenu: a service account's menu.
package com.alibaba.mobileim.lib.model.selfhelpmenu;

import java.util.ArrayList;
import java.util.List;

public class SelfHelpMenu {
    private final List<MenuItem> menuItems = new ArrayList<>();

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }
}
