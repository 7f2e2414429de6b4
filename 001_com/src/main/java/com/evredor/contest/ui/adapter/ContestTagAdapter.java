/*
 * Binds each tag string into an item_contest_tag row and draws its text in the app's shared bold
 * typeface. Items are plain strings, so callers set the data list directly with no model mapping.
 */
package com.evredor.contest.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

/**
 * 大赛标签
 *
 */
public class ContestTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ContestTagAdapter() {
        super(R.layout.item_contest_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTag = helper.getView(R.id.tvTag);
        tvTag.setTypeface(KuyuApplication.boldTypeface);
        tvTag.setText(item);
    }
}
