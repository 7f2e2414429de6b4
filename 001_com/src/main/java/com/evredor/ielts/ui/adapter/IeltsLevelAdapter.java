/*
 * Renders a list of score strings, drawing the one equal to targetScore in bold color_ffe17e and
 * every other one in normal white. The match uses String.equals, so the text must match exactly;
 * "7.0" does not match "7".
 */
package com.evredor.ielts.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

import java.util.List;

public class IeltsLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String targetScore;

    public IeltsLevelAdapter(String targetScore, List<String> list) {
        super(R.layout.item_ielts_level, list);
        this.targetScore = targetScore;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(item);
        // A null targetScore matches no row, so every row gets the plain style.
        tvTitle.setTypeface(item.equals(targetScore) ? KuyuApplication.boldTypeface : KuyuApplication.normalTypeface);
        tvTitle.setTextColor(getContext().getResources().getColor(item.equals(targetScore) ? R.color.color_ffe17e : R.color.white));
    }
}
