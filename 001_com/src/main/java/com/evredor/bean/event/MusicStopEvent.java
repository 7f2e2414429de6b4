/*
 * Carries one int flag, fixed at construction and read through getFlag.
 */
package com.evredor.bean.event;

public class MusicStopEvent {
    private int flag;

    public MusicStopEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
