/*
 * Pairs each state constant with its integer code. getState returns the code, and getStateByValue
 * scans values() and returns null for any unmatched code, such as 3.
 */
package com.evredor.talklive.enums;

/**
 * 广播间连麦状态：0默认状态，1申请状态，2正在通话
 */
public enum BroadCastState {
    MICRO_DEFAULT(0), //默认状态
    MICRO_APPLYING(1), //申请状态
    MICRO_SPEAKING(2); //正在通话

    private int state;
    BroadCastState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static BroadCastState getStateByValue(int state) {
        for (BroadCastState broadCastState : BroadCastState.values()) {
            if (broadCastState.getState() == state) {
                return broadCastState;
            }
        }
        return null;
    }
}
