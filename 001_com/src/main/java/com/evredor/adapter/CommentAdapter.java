/*
 * Same rows as CommentFullAdapter, but getCount returns the whole size of the given list, and zero
 * when it is null.
 */
package com.evredor.adapter;

import android.content.Context;

import com.evredor.Rest.Model.User.Comment;

import java.util.List;

/**
 * 班级的全部评价；行样式同 CommentFullAdapter，但不限三条
 */
public class CommentAdapter extends CommentFullAdapter {
    /**
     * Kept here because getCount needs the list's full size.
     */
    private final List<Comment> data;

    public CommentAdapter(List<Comment> pData, Context mContext) {
        super(pData, mContext);
        this.data = pData;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }
}
