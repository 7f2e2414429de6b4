/*
 * Carries one int state, fixed at construction and read through getState.
 */
package com.evredor.bean.event;

public class NetStateChangeEvent {
    private int state;

    public NetStateChangeEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
