/*
 * Holds one subtype, made of a name, a key and an integer list_order, each with a getter and
 * setter.
 */
package com.evredor.bean;

public class SubTypesBean {
    private String stype_name;
    private String stype_key;
    /**
     * The strings stay null until set and list_order reads 0; the class itself does no sorting by
     * it.
     */
    private int list_order;

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public String getStype_key() {
        return stype_key;
    }

    public void setStype_key(String stype_key) {
        this.stype_key = stype_key;
    }

    public String getStype_name() {
        return stype_name;
    }

    public void setStype_name(String stype_name) {
        this.stype_name = stype_name;
    }
}
