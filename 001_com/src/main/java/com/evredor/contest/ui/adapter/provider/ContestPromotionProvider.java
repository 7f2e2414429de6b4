/*
 * Binds a promotion-stage timeline entry, view type 3, to its row. The rule link and description
 * are filled as on the other stage rows, and a single formatted time comes from getTime. The state
 * button has three looks picked by buttonActive. A value of 1 gives green with a finger emoji and
 * the state icon, 2 gives red with a sad emoji, and any other value gives gray with both images
 * hidden.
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

public class ContestPromotionProvider extends BaseItemProvider<ContestTimeLine> {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_promotion_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ContestTimeLine item) {
        TextView tvRule = helper.getView(R.id.tvRule);
        if(TextUtils.isEmpty(item.getRuleTitle())){
            // INVISIBLE rather than GONE keeps the link's space when there is no rule title, so
            // the row doesn't shift.
            tvRule.setVisibility(View.INVISIBLE);
        }else{
            tvRule.setVisibility(View.VISIBLE);
            tvRule.setText(item.getRuleTitle());
            // setFlags replaces every paint flag, so anti-aliasing is restored right after the
            // underline is set.
            tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRule.getPaint().setAntiAlias(true);//抗锯齿
            tvRule.setOnClickListener(v -> WebViewActivity.newInstance(getContext(), item.getRulePageUrl()));
        }
        TextView tvDesc = helper.getView(R.id.tvDesc);
        String desc;
        // Example: subtitle "A" and description "B" become "A\nB"; with one part null or empty the
        // other is used alone, and with both empty the view gets "".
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

        // Only one timestamp is shown for this stage, so the item's start and end times are not
        // used here.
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

        ImageView imgState = helper.getView(R.id.imgState);
        ImageView imgStateEmoji = helper.getView(R.id.imgStateEmoji);
        // default is written first, but a switch matches by label, so it handles only values other
        // than 1 and 2, such as 0 or -1.
        switch (item.getButtonActive()){
            default://未允许
                llState.setBackgroundResource(R.drawable.icon_contest_button_gray_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.color_999999_50t));
                imgStateEmoji.setVisibility(View.GONE);
                // Every branch sets both image views' visibility, so a recycled row cannot keep an
                // icon from another state.
                imgState.setVisibility(View.GONE);
                break;
            case 1://可点击
                llState.setBackgroundResource(R.drawable.icon_contest_button_green_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.color_3ebf20_50t));
                imgStateEmoji.setVisibility(View.VISIBLE);
                imgState.setVisibility(View.VISIBLE);
                imgStateEmoji.setImageResource(R.drawable.icon_contest_emoji_finger);
                break;
            case 2://已失效
                llState.setBackgroundResource(R.drawable.icon_contest_button_red_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.white));
                imgStateEmoji.setVisibility(View.VISIBLE);
                imgState.setVisibility(View.GONE);
                imgStateEmoji.setImageResource(R.drawable.icon_contest_emoji_sad);
                break;
        }
    }
}
