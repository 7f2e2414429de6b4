/*
 * Carries one int num, fixed at construction and read through getNum.
 */
package com.evredor.bean.event;

public class UnAddFriendEvent {
    private int num;

    public UnAddFriendEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
