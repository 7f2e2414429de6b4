package com.evredor.bean;

import java.util.List;

public class TextBookData {
    private List<Object> lessons;
    private String unit;

    public List<Object> getLessons() {
        return lessons;
    }

    public String getUnit() {
        return unit;
    }
}
