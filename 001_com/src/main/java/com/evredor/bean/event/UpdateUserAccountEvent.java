/*
 * Carries one int type supplied to the constructor and never changed afterwards.
 */
package com.evredor.bean.event;

public class UpdateUserAccountEvent {
    private int type;

    public UpdateUserAccountEvent(int type) {
        this.type = type;
    }
}
