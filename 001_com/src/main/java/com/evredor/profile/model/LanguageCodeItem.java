/*
 * Language row tagged with an int type and an optional name; the one-argument constructor leaves
 * name null.
 */
package com.evredor.profile.model;

public class LanguageCodeItem {
    private int type;
    private String name;

    public LanguageCodeItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Type-only form: getName returns null for items built this way.
     */
    public LanguageCodeItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
