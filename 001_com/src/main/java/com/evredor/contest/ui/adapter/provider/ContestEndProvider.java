/*
 * Fills the closing row of the timeline, view type 8, with a fixed help tip that copies a text
 * when tapped. No ContestTimeLine field is read.
 */
package com.evredor.contest.ui.adapter.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.contest.model.ContestTimeLine;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.mentionviews.TextCommonUtils;

/**
 * 结束
 */
public class ContestEndProvider extends BaseItemProvider<ContestTimeLine> {
    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_end_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ContestTimeLine item) {
        TextView tvTip = helper.getView(R.id.tvTip);
        // Tip text comes from SpannableStringUtils.getColorSpan, given the help-tip string, a
        // second string resource and a color resource.
        tvTip.setText(SpannableStringUtils.getColorSpan(getContext().getResources().getString(R.string.contest_help_tip),
                getContext().getResources().getString(R.string.official_wechat),
                getContext().getResources().getColor(R.color.color_ff6a8d)));
        tvTip.setOnClickListener(v -> {
            // Every tap passes the same fixed text and the context to the clipboard helper,
            // whichever item is bound.
            TextCommonUtils.copyContentToClipboard("contest-helper-01", getContext());
        });
    }
}
