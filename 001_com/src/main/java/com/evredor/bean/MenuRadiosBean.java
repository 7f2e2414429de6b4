/*
 * Pairs a menu's title, id and type with its list of RadiosBean. It shares field names with
 * MenuInfosBean but is not a subtype, so one cannot stand in for the other.
 */
package com.evredor.bean;

import java.util.List;

public class MenuRadiosBean {
    private String menu_title;
    private List<RadiosBean> radios;
    private String menu_type;
    private String menu_id;

    public String getMenu_title() {
        return menu_title;
    }

    public List<RadiosBean> getRadios() {
        return radios;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public String getMenu_id() {
        return menu_id;
    }
}
