/*
 * Binds one contest timeline entry to the apply-stage row for a multi-type list adapter that picks
 * a provider by the value getItemViewType returns. convert fills the rule link, a combined
 * description, a start-to-end time range, the title and the button label, and shows the button box
 * only when showButton is 1. The button's colors and icons stay as the layout defines them.
 */
package com.evredor.contest.ui.adapter.provider;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.contest.model.ContestTimeLine;
import com.evredor.utils.DateUtils;

/**
 * 报名
 */
public class ContestApplyProvider extends BaseItemProvider<ContestTimeLine> {

    @Override
    public int getItemViewType() {
        // Items tagged with type 0 are drawn by this provider; the other providers here return 1
        // and 3 to 8.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_apply_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ContestTimeLine item) {
        TextView tvRule = helper.getView(R.id.tvRule);
        if(TextUtils.isEmpty(item.getRuleTitle())){
            // INVISIBLE rather than GONE keeps the link's space, so the row layout doesn't shift
            // when there is no rule title.
            tvRule.setVisibility(View.INVISIBLE);
        }else{
            tvRule.setVisibility(View.VISIBLE);
            tvRule.setText(item.getRuleTitle());
            // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
            // turned back on in the next line.
            tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRule.getPaint().setAntiAlias(true);//抗锯齿
            tvRule.setOnClickListener(v -> WebViewActivity.newInstance(getContext(), item.getRulePageUrl()));
        }
        TextView tvDesc = helper.getView(R.id.tvDesc);
        String desc;
        // Null and empty strings count alike: subtitle "A" with description "B" gives "A\nB", only
        // one present gives that one alone, and neither gives an empty string.
        if(!TextUtils.isEmpty(item.getSubTitle())){
            if(!TextUtils.isEmpty(item.getDescription()))
                desc = item.getSubTitle()+"\n"+item.getDescription();
            else
                desc = item.getSubTitle();
        }else{
            if(!TextUtils.isEmpty(item.getDescription()))
                desc = item.getDescription();
            else
                desc = "";
        }
        tvDesc.setText(desc);

        View llState = helper.getView(R.id.llState);
        if(item.getShowButton()==1){
            llState.setVisibility(View.VISIBLE);
        }else{
            llState.setVisibility(View.GONE);
        }
        String time = String.format(getContext().getResources().getString(R.string.timeline_xx_xx), DateUtils.formatMonth(item.getStartTime()), DateUtils.formatMonth(item.getEndTime()));
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, time)
                .setText(R.id.tvState, item.getButtonName());
    }
}
