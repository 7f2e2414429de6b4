/*
 * Lists month labels in the shared item_practice_level layout, coloring the label equal to
 * currentMonth with color_e14e4a and the rest with color_9a9a9a. The match is an exact string
 * comparison.
 */
package com.evredor.ielts.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

import java.util.List;

public class MonthListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The "" default is replaced by the constructor, so a null passed there leaves no row
     * highlighted.
     */
    private String currentMonth = "";

    public MonthListAdapter(List<String> list, String currentMonth) {
        super(R.layout.item_practice_level, list);
        this.currentMonth = currentMonth;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item);
        tvTitle.setTextColor(getContext().getResources().getColor(item.equals(currentMonth) ? R.color.color_e14e4a : R.color.color_9a9a9a));
    }
}
