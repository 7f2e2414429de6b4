/*
 * Binds one ContestTimeLine entry into the vote-stage row of a multi-type list adapter. It fills
 * the title, a start–end month range and a text block that joins subtitle and description with a
 * line break when both are set. It also shows an optional underlined rule link that opens a web
 * page, and an action button whose visibility and colours follow two integer flags. The adapter
 * uses this provider for items whose view type is 2.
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

public class ContestVoteProvider extends BaseItemProvider<ContestTimeLine> {


    @Override
    public void convert(BaseViewHolder baseViewHolder, ContestTimeLine contestTimeLine) {
        // With no rule title the link is made INVISIBLE rather than GONE, so it still holds its
        // space in the row.
        baseViewHolder.getView(R.id.tvRule).setVisibility(TextUtils.isEmpty(contestTimeLine.getRuleTitle())?View.INVISIBLE:View.VISIBLE);
        if (!TextUtils.isEmpty(contestTimeLine.getRuleTitle())){
            baseViewHolder.setText(R.id.tvRule,contestTimeLine.getRuleTitle());
            TextView textView = baseViewHolder.getView(R.id.tvRule);
            // setFlags replaces every paint flag with the underline flag alone, which clears
            // anti-aliasing; the next line turns it back on.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            textView.getPaint().setAntiAlias(true);
            // The click reads the rule page URL from this item when tapped, so each bind rebinds
            // the listener to the current entry.
            baseViewHolder.getView(R.id.tvRule).setOnClickListener(v -> WebViewActivity.newInstance(getContext(),contestTimeLine.getRulePageUrl()));
        }
        ((TextView)baseViewHolder.getView(R.id.tvDesc)).setText(
                TextUtils.isEmpty(contestTimeLine.getSubTitle())?
                        TextUtils.isEmpty(contestTimeLine.getDescription())?"":contestTimeLine.getDescription() :
                        TextUtils.isEmpty(contestTimeLine.getDescription())? contestTimeLine.getSubTitle() :contestTimeLine.getSubTitle() + "\n" + contestTimeLine.getDescription());

        // Both times go through DateUtils.formatMonth and fill the two slots of the timeline_xx_xx
        // format string, start first and end second.
        String time = String.format(getContext().getResources().getString(R.string.timeline_xx_xx), DateUtils.formatMonth(contestTimeLine.getStartTime()),DateUtils.formatMonth(contestTimeLine.getEndTime()));
        baseViewHolder
                .setText(R.id.tvTitle,contestTimeLine.getTitle())
                .setText(R.id.tvTime,time);

        View layoutButton = baseViewHolder.getView(R.id.llState);
        // Only showButton == 1 shows the button row; any other value, including 0, hides it with
        // GONE.
        layoutButton.setVisibility(contestTimeLine.getShowButton() == 1?View.VISIBLE:View.GONE);
        TextView button = baseViewHolder.getView(R.id.tvState);
        button.setText(contestTimeLine.getButtonName());
        // Any buttonActive other than 1 gets the grey background and faded text. Both branches set
        // background and colour, so a recycled row never keeps the previous item's style.
        if (contestTimeLine.getButtonActive() != 1){
            layoutButton.setBackgroundResource(R.drawable.icon_contest_button_gray_bg);
            button.setTextColor(getContext().getResources().getColor(R.color.color_999999_50t));
        }else {
            layoutButton.setBackgroundResource(R.drawable.icon_contest_button_orangle_bg);
            button.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    //itemType 唯一对应
    @Override
    public int getItemViewType() {
        // The literal 2 has to match the view type the adapter gives vote items and must differ
        // from other providers on the same adapter.
        return 2;
    }

    //当前provider对应的layoutId
    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_vote_item;
    }
}
