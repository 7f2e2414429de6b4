// Stand-in for Alibaba OpenIM's self-help MenuItem: one entry of a service account's menu.
package com.alibaba.mobileim.lib.model.selfhelpmenu;

public class MenuItem {
    private final String name;
    private final String action;

    public MenuItem(String name, String action) {
        this.name = name;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }
}
