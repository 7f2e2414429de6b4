/*
 * Fills each action cell with a drawable and a label taken from MineActionItemBean. The
 * constructor passes no list, so items must be supplied through BaseQuickAdapter's data methods.
 */
package com.evredor.mine.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.profile.model.MineActionItemBean;

/**
 * 常用list
 */

public class UsualListAdapter extends BaseQuickAdapter<MineActionItemBean, BaseViewHolder> {
    public UsualListAdapter() {
        super(R.layout.item_mine_action);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineActionItemBean item) {
        ImageView imgType = baseViewHolder.getView(R.id.imgType);
        // getImage must return a drawable resource id, since it goes straight to setImageResource.
        imgType.setImageResource(item.getImage());
        TextView tvTag = baseViewHolder.getView(R.id.tvType);
        tvTag.setTypeface(KuyuApplication.normalTypeface);
        tvTag.setText(item.getContent());
    }
}
