/*
 * Binds a publish-stage timeline entry, view type 1, to its row. The state button has four looks
 * chosen by buttonActive. Values 1 and 2 share the green background and text color and differ only
 * in the state icon, with a smile emoji added for 2. A value of 3 is red with a sad emoji and no
 * icon, and anything else is gray with a gray upload icon. The rule link, description and time
 * range follow the same rules as the other stage rows, and only showButton equal to 1 shows the
 * button box.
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

public class ContestPublishProvider extends BaseItemProvider<ContestTimeLine> {

    @Override
    public int getItemViewType() {
        // Items tagged with 1 reach this provider; the other providers here return 0 and 3 to 8.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_publish_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ContestTimeLine item) {
        TextView tvRule = helper.getView(R.id.tvRule);
        if(TextUtils.isEmpty(item.getRuleTitle())){
            // INVISIBLE keeps the link's space in the row, unlike GONE, when there is no rule
            // title.
            tvRule.setVisibility(View.INVISIBLE);
        }else{
            tvRule.setVisibility(View.VISIBLE);
            tvRule.setText(item.getRuleTitle());
            // setFlags overwrites all paint flags, including anti-aliasing, hence the call that
            // follows.
            tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRule.getPaint().setAntiAlias(true);//抗锯齿
            tvRule.setOnClickListener(v -> WebViewActivity.newInstance(getContext(), item.getRulePageUrl()));
        }
        TextView tvDesc = helper.getView(R.id.tvDesc);
        String desc;
        // "A" and "B" give "A\nB"; a single non-empty part is shown alone; null and "" both count
        // as empty, so two empty parts give "".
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
        if(item.getShowButton()==1){
            llState.setVisibility(View.VISIBLE);
        }else{
            llState.setVisibility(View.GONE);
        }

        TextView tvState = helper.getView(R.id.tvState);
        tvState.setText(item.getButtonName());

        ImageView imgState = helper.getView(R.id.imgState);
        ImageView imgStateEmoji = helper.getView(R.id.imgStateEmoji);
        // default catches every value except 1, 2 and 3, wherever it sits in the switch; for
        // example 0 or 4 gives the gray look.
        switch (item.getButtonActive()){
            default://未允许
                llState.setBackgroundResource(R.drawable.icon_contest_button_gray_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.color_999999_50t));
                imgStateEmoji.setVisibility(View.GONE);
                // Unlike the inactive state of the other rows, the state icon stays visible here
                // and is switched to its gray variant.
                imgState.setVisibility(View.VISIBLE);
                imgState.setImageResource(R.drawable.icon_contest_sign_upload_gray);
                break;
            case 1://可上传
                llState.setBackgroundResource(R.drawable.icon_contest_button_green_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.color_3ebf20_50t));
                imgStateEmoji.setVisibility(View.GONE);
                imgState.setVisibility(View.VISIBLE);
                imgState.setImageResource(R.drawable.icon_contest_sign_upload_green);
                break;
            case 2://已完成
                llState.setBackgroundResource(R.drawable.icon_contest_button_green_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.color_3ebf20_50t));
                imgStateEmoji.setVisibility(View.VISIBLE);
                imgState.setVisibility(View.VISIBLE);
                imgState.setImageResource(R.drawable.icon_contest_sign_completed);
                imgStateEmoji.setImageResource(R.drawable.icon_contest_emoji_smile);
                break;
            case 3://已失效
                llState.setBackgroundResource(R.drawable.icon_contest_button_red_bg);
                tvState.setTextColor(getContext().getResources().getColor(R.color.white));
                imgStateEmoji.setVisibility(View.VISIBLE);
                // This is the only state that hides the state icon; each branch sets both images
                // so recycled rows show the right one.
                imgState.setVisibility(View.GONE);
                imgStateEmoji.setImageResource(R.drawable.icon_contest_emoji_sad);
                break;
        }
    }
}
