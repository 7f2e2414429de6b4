/*
 * Binds each PrivilegeItem into a cell, loading its icon from a URL into imgCover and setting its
 * title, and gives the first and last cells wider outer margins so the run of cells is inset at
 * both ends. BaseQuickAdapter holds the list passed to the constructor and calls convert once for
 * each cell it binds.
 */
package com.evredor.mine.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.mine.model.PrivilegeItem;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * 特权列表
 */

public class PrivilegeListAdapter extends BaseQuickAdapter<PrivilegeItem, BaseViewHolder> {
    public PrivilegeListAdapter(@Nullable List<PrivilegeItem> data) {
        super(R.layout.item_mine_tab_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrivilegeItem item) {
        // Position picks the margins. With items A, B and C, A gets dp20 left, B gets dp10 left,
        // and C gets dp10 left and dp20 right. A one-item list only reaches the first branch, so
        // its item gets no dp20 right margin.
        int position = baseViewHolder.getAdapterPosition();
        // Every branch sets both margins because a recycled cell keeps the params its earlier
        // position gave it.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dp20);
            layoutParams.rightMargin = 0;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dp20);
        } else {
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
            layoutParams.rightMargin = 0;
        }
        baseViewHolder.itemView.setLayoutParams(layoutParams);
        ImageLoader.show(getContext(), item.getIconUrl(), baseViewHolder.getView(R.id.imgCover), false);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.normalTypeface);
        tvTitle.setText(item.getTitle());
    }
}
