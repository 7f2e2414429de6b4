/*
 * Live states each tied to an integer code, such as OVER at -1; getStateByValue scans values() in
 * order and returns null for an unlisted code like 3.
 */
package com.evredor.live.enums;

public enum LiveState {

    NOT_START(0), PLAYING(1), OVER(-1),COMING(2);

    private int state;

    LiveState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static LiveState getStateByValue(int state){
        for (LiveState liveState:LiveState.values()) {
            if (liveState.getState() == state) {
                return liveState;
            }
        }
        return null;
    }
}
