package com.evredor.editor.model;

public class FixingCourse {
    private String type;
    private String icon;
    private String code;
    private int count;

    public String getType() {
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

    public void setType(String type) {
        this.type = type;
    }
}
