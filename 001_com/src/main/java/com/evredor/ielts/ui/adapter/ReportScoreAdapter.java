/*
 * Shows score tips whose title is a numeric score, colored by band: 5 or less uses color_f56565,
 * above 5 up to 6 uses color_ff903b, and above 6 uses color_5ccb8b. Only the score phrase inside
 * the tip text is colored.
 */
package com.evredor.ielts.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.ScoreTipBean;
import com.evredor.utils.SpannableStringUtils;

import java.util.List;

public class ReportScoreAdapter extends BaseQuickAdapter<ScoreTipBean, BaseViewHolder> {

    public ReportScoreAdapter(List<ScoreTipBean> list) {
        super(R.layout.item_report_score, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreTipBean item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        tvContent.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setText(item.getContent());

        try {
            // Example: "5.5" is above 5 and at most 6, so it gets color_ff903b; "5" gets
            // color_f56565 and "6.5" gets color_5ccb8b.
            double score = Float.parseFloat(item.getTitle());
            int color = score <= 5 ? getContext().getResources().getColor(R.color.color_f56565) : score <= 6 ?
                    getContext().getResources().getColor(R.color.color_ff903b) :
                    getContext().getResources().getColor(R.color.color_5ccb8b);
            // Builds the full line from xx_score_tip, then colors the substring built from
            // report_score_xx with the same score.
            tvTitle.setText(SpannableStringUtils.getColorSpan(
                    String.format(getContext().getResources().getString(R.string.xx_score_tip), item.getTitle()),
                    String.format(getContext().getResources().getString(R.string.report_score_xx), item.getTitle()),
                    color));
        } catch (Exception e) {

        }
    }
}
