/*
 * Comment record whose identity and ordering both rest only on commentTime. equals treats two
 * comments with the same time as equal whatever their text, author or coins, and compareTo sorts
 * them ascending by that time. The remaining fields are filled and read through plain setters and
 * getters.
 */
package com.evredor.live.model;

public class LiveComment implements Comparable<LiveComment> {
    private LiveCommentAuthorInfo authorInfo;
    private int coins;
    private String comment;
    private long commentTime;
    private boolean isMember;
    private String role;

    public LiveCommentAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(LiveCommentAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (obj instanceof LiveComment) {
            LiveComment comment = (LiveComment)obj;
            // Only the time is compared, so two different comments holding the same commentTime
            // value are equal here.
            return getCommentTime() == comment.getCommentTime();
        }

        return false;
    }

    @Override
    public int compareTo(LiveComment o) {
        // A null argument returns -1, so this comment ranks before null instead of throwing.
        if (o == null) {
            return -1;
        }

        // Comparing with > and == gives exactly 1, 0 or -1, for example 2000 against 1000 gives 1,
        // so an ascending sort puts earlier comments first.
        if (getCommentTime() > o.getCommentTime()) {
            return 1;
        } else if (getCommentTime() == o.getCommentTime()) {
            return 0;
        } else {
            return -1;
        }
    }
}
