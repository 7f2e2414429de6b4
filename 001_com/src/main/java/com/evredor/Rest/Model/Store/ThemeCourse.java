/*
 * Groups user courses under one menu: its type, id, list order and localized name. The strings
 * start empty, the order at 0 and the course list empty; only menu_name has no default.
 */
package com.evredor.Rest.Model.Store;

import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.Rest.Model.LanguageEntry;

import java.util.ArrayList;

/**
 * Description:    专题课程，模型
 */
public class ThemeCourse {

    private String menu_type = "";
    private String menu_id = "";
    private int list_order = 0;
    private LanguageEntry menu_name;
    private ArrayList<UserCourseModel> courses = new ArrayList<>();

    /**
     * Returns getSysLanged() of the menu name entry, or "" when none is set, so this getter
     * returns a String while setMenu_name takes a LanguageEntry.
     */
    public String getMenu_name() {
        return menu_name == null ? "" : menu_name.getSysLanged();
    }

    public void setMenu_name(LanguageEntry menu_name) {
        this.menu_name = menu_name;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public ArrayList<UserCourseModel> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<UserCourseModel> courses) {
        this.courses = courses;
    }
}
