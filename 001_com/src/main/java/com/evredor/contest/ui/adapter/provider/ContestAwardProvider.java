/*
 * Binds an award-stage timeline entry, view type 6, to its row. The rule link and description
 * follow the same rules as the other stage rows. The row shows a single formatted time from
 * getTime instead of a range. The state button is always drawn in the gray style with the emoji
 * hidden, whatever buttonActive holds; showButton alone decides whether it appears.
 */
package com.evredor.contest.ui.adapter.provider;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.contest.model.ContestTimeLine;
import com.evredor.utils.DateUtils;

/**
 * 颁奖
 */
public class ContestAwardProvider extends BaseItemProvider<ContestTimeLine> {
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_award_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ContestTimeLine item) {
        TextView tvRule = helper.getView(R.id.tvRule);
        if(TextUtils.isEmpty(item.getRuleTitle())){
            // INVISIBLE keeps the link's space in the layout, unlike GONE, so the row keeps its
            // shape when there is no rule title.
            tvRule.setVisibility(View.INVISIBLE);
        }else{
            tvRule.setVisibility(View.VISIBLE);
            tvRule.setText(item.getRuleTitle());
            // setFlags overwrites all paint flags, so anti-aliasing must be set again right after.
            tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRule.getPaint().setAntiAlias(true);//抗锯齿
            tvRule.setOnClickListener(v -> WebViewActivity.newInstance(getContext(), item.getRulePageUrl()));
        }
        TextView tvDesc = helper.getView(R.id.tvDesc);
        String desc;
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

        // Only one timestamp is formatted here, so startTime and endTime are not read for this
        // row.
        String time = DateUtils.formatMonth(item.getTime());
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, time);

        View llState = helper.getView(R.id.llState);
        if(item.getShowButton()==1){
            llState.setVisibility(View.VISIBLE);
        }else{
            llState.setVisibility(View.GONE);
        }

        TextView tvState = helper.getView(R.id.tvState);
        tvState.setText(item.getButtonName());

        ImageView imgStateEmoji = helper.getView(R.id.imgStateEmoji);
        // These three calls run on every bind, so a recycled row never keeps the colors or emoji
        // of an earlier item; buttonActive is not consulted at all.
        llState.setBackgroundResource(R.drawable.icon_contest_button_gray_bg);
        tvState.setTextColor(getContext().getResources().getColor(R.color.color_999999_50t));
        imgStateEmoji.setVisibility(View.GONE);
    }
}
