package com.evredor.talklive.bean;

public class RoomLabel {
    private int resId;
    private String label;

    public RoomLabel(String label, int resId) {
        this.label = label;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public String getLabel() {
        return label;
    }
}
