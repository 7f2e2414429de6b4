/*
 * Holds position and title strings for one upgrade entry, read through getters.
 */
package com.evredor.bean;

public class MemberUpgradeInfo {
    private String position;
    private String title;

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
