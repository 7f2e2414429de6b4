/*
 * Carries one boolean flag supplied to the constructor and never changed afterwards.
 */
package com.evredor.bean.event;

public class UpdateTicketEvent {
    private boolean flag;

    public UpdateTicketEvent(boolean flag) {
        this.flag = flag;
    }
}
