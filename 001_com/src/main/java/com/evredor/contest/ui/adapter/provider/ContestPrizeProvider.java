/*
 * Binds a prize-stage timeline entry, view type 7, to its row. It shows an underlined rule link
 * that opens the rule page in a web view, a description joined from subtitle and description, a
 * start-to-end time range, the title and a state button. The button is orange with white text and
 * a visible emoji when buttonActive is 1, and gray with the emoji hidden for any other value.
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
 * 奖励
 */
public class ContestPrizeProvider extends BaseItemProvider<ContestTimeLine> {

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_prize_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ContestTimeLine item) {
        TextView tvRule = helper.getView(R.id.tvRule);
        if(TextUtils.isEmpty(item.getRuleTitle())){
            tvRule.setVisibility(View.INVISIBLE);
        }else{
            tvRule.setVisibility(View.VISIBLE);
            tvRule.setText(item.getRuleTitle());
            // setFlags overwrites all paint flags, so anti-aliasing has to be enabled again in the
            // next call.
            tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRule.getPaint().setAntiAlias(true);//抗锯齿
            tvRule.setOnClickListener(v -> WebViewActivity.newInstance(getContext(), item.getRulePageUrl()));
        }
        TextView tvDesc = helper.getView(R.id.tvDesc);
        String desc;
        // Null counts as empty here: "A" plus "B" gives "A\nB", a single non-empty part is used
        // alone, and neither gives "".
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

        // The two format arguments are the formatted start and end times, in that order.
        String time = String.format(getContext().getResources().getString(R.string.timeline_xx_xx), DateUtils.formatMonth(item.getStartTime()), DateUtils.formatMonth(item.getEndTime()));
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, time);

        View llState = helper.getView(R.id.llState);
        // Only a value of 1 shows the box; GONE for every other value also removes its space from
        // the row.
        if(item.getShowButton()==1){
            llState.setVisibility(View.VISIBLE);
        }else{
            llState.setVisibility(View.GONE);
        }

        TextView tvState = helper.getView(R.id.tvState);
        tvState.setText(item.getButtonName());

        ImageView imgStateEmoji = helper.getView(R.id.imgStateEmoji);
        // The active branch makes the emoji visible without setting its image, so the picture
        // comes from the row layout; every other value hides it.
        if(item.getButtonActive()==1){
            llState.setBackgroundResource(R.drawable.icon_contest_button_orangle_bg);
            tvState.setTextColor(getContext().getResources().getColor(R.color.white));
            imgStateEmoji.setVisibility(View.VISIBLE);
        }else{
            llState.setBackgroundResource(R.drawable.icon_contest_button_gray_bg);
            tvState.setTextColor(getContext().getResources().getColor(R.color.color_999999_50t));
            imgStateEmoji.setVisibility(View.GONE);
        }
    }
}
