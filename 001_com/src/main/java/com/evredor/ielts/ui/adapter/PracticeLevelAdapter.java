/*
 * Lists level labels in item_practice_level and colors the row for currentLevel with color_4ac0e1
 * and the rest with color_9a9a9a. currentLevel counts from 1.
 */
package com.evredor.ielts.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

import java.util.List;

public class PracticeLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int currentLevel;

    public PracticeLevelAdapter(List<String> list, int currentLevel) {
        super(R.layout.item_practice_level, list);
        this.currentLevel = currentLevel;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item);
        // currentLevel is 1-based but the position is 0-based, so a level of 2 highlights position
        // 1, the second row; a level of 0 highlights none.
        tvTitle.setTextColor(getContext().getResources().getColor(
                holder.getAdapterPosition() == currentLevel - 1 ? R.color.color_4ac0e1 : R.color.color_9a9a9a));
    }
}
