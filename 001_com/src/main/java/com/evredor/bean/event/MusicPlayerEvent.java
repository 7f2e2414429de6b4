/*
 * Carries one int type supplied to the constructor and never changed afterwards.
 */
package com.evredor.bean.event;

public class MusicPlayerEvent {
    private int type;

    public MusicPlayerEvent(int type) {
        this.type = type;
    }
}
