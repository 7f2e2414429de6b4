/*
 * Holds a success flag and ticket id strings; the list starts empty, not null, and the getter
 * returns that same list object.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class TicketBean {

    private boolean success;
    private List<String> ticket_ids = new ArrayList<>();

    public List<String> getTicket_ids() {
        return ticket_ids;
    }

    public void setTicket_ids(List<String> ticket_ids) {
        this.ticket_ids = ticket_ids;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
