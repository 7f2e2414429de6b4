package com.evredor.bean.feed;

public class PubCommentSuccess {
    private String comment;
    private boolean success;

    public String getComment() {
        return comment;
    }

    public boolean isSuccess() {
        return success;
    }
}
