/*
 * Adds nothing to ImageGridAdapter; the context and add-click listener pass straight to its
 * constructor, so the grid behaves like the parent's.
 */
package com.evredor.adapter.feed;

import android.content.Context;

import com.evredor.profile.ui.adapter.ImageGridAdapter;

/**
 * 发布视频时的已选视频网格，末尾带添加格
 */
public class GridImageAdapter extends ImageGridAdapter {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
