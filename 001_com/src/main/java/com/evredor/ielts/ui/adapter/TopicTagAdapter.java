/*
 * Renders one topic tag as a tinted pill. The tag at adapter position zero gets the bold typeface
 * and every other tag the medium one. The tag's text picks both the background colour and the text
 * colour.
 */
package com.evredor.ielts.ui.adapter;

import android.graphics.PorterDuff;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

public class TopicTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicTagAdapter() {
        super(R.layout.item_practice_topic_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvTag = holder.getView(R.id.tvTag);
        // 第一个字体加粗
        tvTag.setTypeface(holder.getAdapterPosition() == 0 ? KuyuApplication.boldTypeface : KuyuApplication.mediumTypeface);

        int color, tc;
        // Each of the three fixed labels gets its own solid background colour with white text. Any
        // other string falls to the last branch, which uses a light tint with a matching stronger
        // text colour.
        if (item.equals("最新")){
            color = getContext().getResources().getColor(R.color.color_f55668);
            tc = getContext().getResources().getColor(R.color.white);
        }
        else if (item.equals("当季")){
            color = getContext().getResources().getColor(R.color.color_7973d7);
            tc = getContext().getResources().getColor(R.color.white);
        }
        else if (item.equals("往期")){
            color = getContext().getResources().getColor(R.color.color_73d799);
            tc = getContext().getResources().getColor(R.color.white);
        }
        else {
            color = getContext().getResources().getColor(R.color.color_50adf5_10t);
            tc = getContext().getResources().getColor(R.color.color_50adf5);
        }
        // SRC_IN recolours the painted pixels of the background drawable while keeping its shape.
        tvTag.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tvTag.setTextColor(tc);
        tvTag.setText(item);
    }
}
