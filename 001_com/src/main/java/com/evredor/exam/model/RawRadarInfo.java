/*
 * A String key paired with a float value, both read-only.
 */
package com.evredor.exam.model;

public class RawRadarInfo {
    private String key;
    private float val;

    public String getKey() {
        return key;
    }

    public float getVal() {
        return val;
    }
}
