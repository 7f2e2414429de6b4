/*
 * Carries one int type, fixed at construction and read through getType.
 */
package com.evredor.bean.event;

public class IndexCorrectionEvent {
    private int type;

    public IndexCorrectionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
