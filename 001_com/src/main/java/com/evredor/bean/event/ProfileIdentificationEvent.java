/*
 * Carries one int type supplied to the constructor and never changed afterwards.
 */
package com.evredor.bean.event;

public class ProfileIdentificationEvent {
    private int type;

    public ProfileIdentificationEvent(int type) {
        this.type = type;
    }
}
