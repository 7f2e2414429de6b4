/*
 * Carries one message string, fixed at construction and read through getMessage.
 */
package com.evredor.bean.event;

public class BankCardEvent {
    private String message;

    public BankCardEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
