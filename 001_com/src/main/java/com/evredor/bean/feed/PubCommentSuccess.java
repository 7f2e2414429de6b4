/*
 * Pairs a success flag with the FeedComment it carries, both read-only here.
 */
package com.evredor.bean.feed;

public class PubCommentSuccess {
    private FeedComment comment;
    private boolean success;

    public FeedComment getComment() {
        return comment;
    }

    public boolean isSuccess() {
        return success;
    }
}
