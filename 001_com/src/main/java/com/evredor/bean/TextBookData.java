/*
 * Groups a unit name with its list of TextBookChildData lessons, returned as stored.
 */
package com.evredor.bean;

import java.util.List;

public class TextBookData {
    private List<TextBookChildData> lessons;
    private String unit;

    public List<TextBookChildData> getLessons() {
        return lessons;
    }

    public String getUnit() {
        return unit;
    }
}
