/*
 * Renders score tips as rows with a title, text and an optional voice clip. A tap on the voice
 * area plays the clip in the row's IeltsPlayView. When the adapter is built with a non-empty
 * blankMsg, every row shows that message instead of its own content. A divider separates rows but
 * is left off the last one.
 */
package com.evredor.ielts.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.ScoreTipBean;
import com.evredor.ielts.ui.view.IeltsPlayView;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ScoreTipBean, BaseViewHolder> {

    private String blankMsg;

    public ReportListAdapter(List<ScoreTipBean> list, String blankMsg) {
        super(R.layout.item_report, list);
        this.blankMsg = blankMsg;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreTipBean item) {
        View llVoice = holder.getView(R.id.llVoice);
        IeltsPlayView ieltsPlayView = holder.getView(R.id.ieltsPlayView);
        // Sets the play view's color_dfb040 background and its sound URL on every bind, so a
        // reused row never keeps the previous item's clip.
        ieltsPlayView.setBackgroundColor(getContext().getColor(R.color.color_dfb040));
        ieltsPlayView.setSoundUrl(item.getVoiceUrl());
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvVoiceDuration = holder.getView(R.id.tvVoiceDuration);
        ImageView imgDivider = holder.getView(R.id.imgDivider);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setTypeface(KuyuApplication.normalTypeface);
        tvVoiceDuration.setTypeface(KuyuApplication.boldTypeface);
        tvTitle.setText(item.getTitle());
        // An empty or null blankMsg means each tip shows its own content; PartReportAdapter pairs
        // a non-empty blankMsg with a one-item list.
        if (TextUtils.isEmpty(blankMsg)) {
            tvContent.setText(item.getContent());
        } else {
            tvContent.setText(blankMsg);
        }
        // The duration gets a trailing pair of ’ marks, so 12 displays as 12’’.
        tvVoiceDuration.setText(item.getVoiceDuration() + "’’");
        // Tips without a voice URL hide the whole voice area, which also removes the tap target
        // that would play it.
        llVoice.setVisibility(TextUtils.isEmpty(item.getVoiceUrl()) ? View.GONE : View.VISIBLE);
        // Example: with three tips, positions 0 and 1 show a divider and position 2 hides it.
        imgDivider.setVisibility(holder.getAdapterPosition() < getData().size() - 1 ? View.VISIBLE : View.GONE);

        llVoice.setOnClickListener(view -> {
            ieltsPlayView.play(item.getVoiceUrl());
        });
    }
}
