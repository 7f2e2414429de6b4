/*
 * Carries one int num, fixed at construction and read through getNum.
 */
package com.evredor.bean.event;

public class AddFollowersEvent {
    private int num;

    public AddFollowersEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
