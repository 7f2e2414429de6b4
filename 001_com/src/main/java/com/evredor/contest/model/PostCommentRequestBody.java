/*
 * Carries the fields of a new comment on a work: the text, its depth, the author and commented
 * user ids, the work id and the parent comment id. Unlike the other beans here it extends nothing.
 * It is built either empty and then filled by setters, or in one constructor call.
 */
package com.evredor.contest.model;

public class PostCommentRequestBody {
    private String comment;
    private int depth;
    private String userId;
    private long worksId;
    private String commentedUserId;
    private int parentId;

    public PostCommentRequestBody() {
    }

    /**
     * userId and commentedUserId are both Strings, so swapping them still compiles. Keep the
     * argument order as declared.
     */
    public PostCommentRequestBody(String comment, int depth, String userId,
                                  long worksId, String commentedUserId, int parentId) {
        this.comment = comment;
        this.depth = depth;
        this.userId = userId;
        this.worksId = worksId;
        this.commentedUserId = commentedUserId;
        this.parentId = parentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public void setCommentedUserId(String commentedUserId) {
        this.commentedUserId = commentedUserId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
