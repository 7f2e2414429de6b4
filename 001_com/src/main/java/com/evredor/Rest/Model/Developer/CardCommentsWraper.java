/*
 * Wraps a comment_lists list of CardCommentsBean that starts as an empty ArrayList, so it reads as
 * empty, not null, until it is replaced.
 */
package com.evredor.Rest.Model.Developer;

import java.util.ArrayList;
import java.util.List;

public class CardCommentsWraper {

    /**
     * comment_lists : []
     */

    private List<CardCommentsBean> comment_lists = new ArrayList<>();

    public List<CardCommentsBean> getComment_lists() {
        return comment_lists;
    }

    public void setComment_lists(List<CardCommentsBean> comment_lists) {
        this.comment_lists = comment_lists;
    }
}
