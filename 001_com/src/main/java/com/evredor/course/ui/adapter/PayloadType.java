package com.evredor.course.ui.adapter;

/**
 * Payload类型
 */
public enum PayloadType {
    /**
     * The int values are kept apart from ordinal() and are read through getValue().
     */
    WRONG(0),
    RIGHT(1),
    UPDATE(2);

    private int value;

    PayloadType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
