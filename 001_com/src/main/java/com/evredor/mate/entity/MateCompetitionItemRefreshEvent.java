/*
 * Carries a work's new like count, liked flag and work id, set at construction and changeable
 * through setters.
 */
package com.evredor.mate.entity;

public class MateCompetitionItemRefreshEvent {
    private int likes;
    private boolean isLikes;
    private long worksId;

    /**
     * Arguments run count, flag, id. Swapping count and id would still compile, because an int
     * widens to long.
     */
    public MateCompetitionItemRefreshEvent(int likes, boolean isLikes, long worksId) {
        this.likes = likes;
        this.worksId = worksId;
        this.isLikes = isLikes;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(boolean likes) {
        isLikes = likes;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }
}
