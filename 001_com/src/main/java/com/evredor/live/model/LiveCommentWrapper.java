/*
 * Response envelope: a success flag and a list of LiveComment entries in data.
 */
package com.evredor.live.model;

import java.util.List;

public class LiveCommentWrapper {
    private boolean success;
    private List<LiveComment> data;

    public boolean isSuccess() {
        return success;
    }

    public List<LiveComment> getData() {
        return data;
    }
}
