/*
 * Carries one int num, fixed at construction and read through getNum.
 */
package com.evredor.bean.event;

public class UnReadEvent {
    private int num;

    public UnReadEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
