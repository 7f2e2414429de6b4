/*
 * Five part kinds, each bound to a fixed int code from 1 to 5.
 */
package com.evredor.course.model;

public enum PartCatagory {
    CORE(1), VIDEO(2), IMPROVE(3), HOMEWORK(4), TEST(5);

    private int value;

    PartCatagory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order and returns null for any code without a match, for example
     * getByValue(6) or getByValue(0).
     */
    public static PartCatagory getByValue(int value) {
        for(PartCatagory partCatagory : values()) {
            if(partCatagory.getValue() == value) return partCatagory;
        }
        return null;
    }
}
