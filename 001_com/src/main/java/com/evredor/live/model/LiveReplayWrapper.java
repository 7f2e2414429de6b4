/*
 * Response envelope whose data string is the play URL that playVideoModel uses when it is not
 * empty.
 */
package com.evredor.live.model;

public class LiveReplayWrapper {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
