/*
 * Describes one menu by title, id and type, all Strings; MenuRadiosBean repeats these three fields
 * and adds a radios list.
 */
package com.evredor.bean;

public class MenuInfosBean {
    private String menu_title;
    private String menu_id;
    private String menu_type;

    public String getMenu_title() {
        return menu_title;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getMenu_type() {
        return menu_type;
    }
}
