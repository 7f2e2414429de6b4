/*
 * A course entry with a type, icon, code and count; after creation only type can change, through
 * setType.
 */
package com.evredor.editor.model;

public class FixingCourse {
    private int type;
    private String icon;
    private String code;
    private int count;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public void setType(int type) {
        this.type = type;
    }
}
