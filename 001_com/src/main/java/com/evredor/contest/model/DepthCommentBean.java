/*
 * One comment in a thread: the writer's nickname and text, plus the id and nickname of the user
 * answered.
 */
package com.evredor.contest.model;

public class DepthCommentBean {
    private String commentedUserId;
    private String nickname;
    private String comment;
    private String commentedNickname;

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentedNickname() {
        return commentedNickname;
    }
}
