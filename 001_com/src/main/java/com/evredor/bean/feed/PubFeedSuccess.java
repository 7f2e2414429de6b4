/*
 * Pairs a success flag with one Dynamic feedInfo, both read-only here.
 */
package com.evredor.bean.feed;

public class PubFeedSuccess {
    private Dynamic feedInfo;
    private boolean success;

    public Dynamic getFeedInfo() {
        return feedInfo;
    }

    public boolean isSuccess() {
        return success;
    }
}
