package com.evredor.bean.feed;

import java.util.List;

public class FeedCommentsBean {
    private List<FeedComment> comments;
    private int page;
    private boolean success;

    public List<FeedComment> getComments() {
        return comments;
    }

    public int getPage() {
        return page;
    }

    public boolean isSuccess() {
        return success;
    }
}
