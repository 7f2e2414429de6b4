/*
 * Lists speed labels in item_practice_level and colors the row whose position equals currentSpeed
 * with color_e14e4a and the rest with color_9a9a9a. Unlike the level list, currentSpeed is a
 * 0-based row index.
 */
package com.evredor.ielts.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

import java.util.List;

public class PracticeSpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int currentSpeed;

    public PracticeSpeedAdapter(List<String> list, int currentSpeed) {
        super(R.layout.item_practice_level, list);
        this.currentSpeed = currentSpeed;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item);
        // Example: currentSpeed 0 highlights the first label, and a value past the last index
        // highlights none.
        tvTitle.setTextColor(getContext().getResources().getColor(
                holder.getAdapterPosition() == currentSpeed ? R.color.color_e14e4a : R.color.color_9a9a9a));
    }
}
