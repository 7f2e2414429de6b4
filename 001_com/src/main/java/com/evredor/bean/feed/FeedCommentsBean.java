/*
 * One page of FeedComment items with its page number and a success flag; comments is null, not
 * empty, when absent.
 */
package com.evredor.bean.feed;

import java.util.List;

public class FeedCommentsBean {
    private int page;
    private List<FeedComment> comments;
    private boolean success;

    public int getPage() {
        return page;
    }

    public List<FeedComment> getComments() {
        return comments;
    }

    public boolean isSuccess() {
        return success;
    }
}
