/*
 * Mutable record of a group's type, icon, notice text and manager list, set and read through plain
 * accessors.
 */
package com.evredor.bean.im;

import java.util.List;

public class TribeNotice {
    private String group_type;
    private String icon;
    private String notice;
    /**
     * The list reference is stored and returned as given, so later changes by a caller to that
     * list show through getManagers.
     */
    private List<String> managers;

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setManagers(List<String> managers) {
        this.managers = managers;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getManagers() {
        return managers;
    }
}
