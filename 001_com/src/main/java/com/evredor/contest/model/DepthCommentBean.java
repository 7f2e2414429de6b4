package com.evredor.contest.model;

public class DepthCommentBean {
    private String commentedUserId;
    private String nickname;
    private String comment;
    private Object commentedNickname;

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment() {
        return comment;
    }

    public Object getCommentedNickname() {
        return commentedNickname;
    }
}
