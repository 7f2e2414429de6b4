/*
 * Like reply: a success flag and a nested data object with the like count. data stays null unless
 * filled in, so check it before calling getLikes.
 */
package com.evredor.contest.model;

public class ContestLikeResult {
    private ContestLikeResult.DataBean data;
    private boolean success;

    public ContestLikeResult.DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int likes;

        public int getLikes() {
            return likes;
        }
    }
}
