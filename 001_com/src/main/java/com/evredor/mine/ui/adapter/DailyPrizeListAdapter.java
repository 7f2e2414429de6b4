/*
 * Shows daily coin prizes in a BaseQuickAdapter list using the item_mine_tab_prize layout. Each
 * row gets the coin icon and its title, and the icon is dimmed to half alpha when the item cannot
 * be received.
 */
package com.evredor.mine.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.mine.model.DailyPrizeItem;

import java.util.List;

/**
 * 每日领取talk币列表
 */

public class DailyPrizeListAdapter extends BaseQuickAdapter<DailyPrizeItem, BaseViewHolder> {
    public DailyPrizeListAdapter(@Nullable List<DailyPrizeItem> data) {
        super(R.layout.item_mine_tab_prize, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyPrizeItem item) {
        ImageView imgType = baseViewHolder.getView(R.id.imgType);
        // The icon is the same for every row; only its alpha, taken from enableReceive, tells rows
        // apart.
        imgType.setImageResource(R.drawable.icon_show_coins);
        // 可领取时图标高亮，否则置灰
        imgType.setAlpha(item.enableReceive() ? 1f : 0.5f);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.normalTypeface);
        tvTitle.setText(item.getTitle());
    }
}
