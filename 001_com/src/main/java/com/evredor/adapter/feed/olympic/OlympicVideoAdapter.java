/*
 * Adds nothing to ImageGridAdapter; the context and add-click listener pass straight to the parent
 * constructor, which provides all grid behaviour.
 */
package com.evredor.adapter.feed.olympic;

import android.content.Context;

import com.evredor.profile.ui.adapter.ImageGridAdapter;

/**
 * 奥林匹克话题发布视频时的已选视频网格，末尾带添加格
 */
public class OlympicVideoAdapter extends ImageGridAdapter {

    public OlympicVideoAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
