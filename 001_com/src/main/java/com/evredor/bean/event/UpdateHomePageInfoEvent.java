/*
 * Carries one int type, fixed at construction and read through getType.
 */
package com.evredor.bean.event;

public class UpdateHomePageInfoEvent {
    private int type;

    public UpdateHomePageInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
