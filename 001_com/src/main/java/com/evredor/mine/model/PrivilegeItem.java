/*
 * A privilege entry made of an icon URL and a title.
 */
package com.evredor.mine.model;

public class PrivilegeItem {
    private String iconUrl;
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
