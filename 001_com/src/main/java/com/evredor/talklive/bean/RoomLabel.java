package com.evredor.talklive.bean;

import java.io.Serializable;

public class RoomLabel implements Serializable {
    private int resId;
    private String label;

    /**
     * label and resId are fixed at construction; there are no setters.
     */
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
