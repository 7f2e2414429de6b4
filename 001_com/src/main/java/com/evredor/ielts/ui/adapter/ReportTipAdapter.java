/*
 * Lists score tips with a bold title, content and an optional voice clip played through the row's
 * IeltsPlayView when the voice area is tapped. Each row always shows its own content, with no
 * override message and no divider, unlike ReportListAdapter.
 */
package com.evredor.ielts.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.ScoreTipBean;
import com.evredor.ielts.ui.view.IeltsPlayView;

import java.util.List;

public class ReportTipAdapter extends BaseQuickAdapter<ScoreTipBean, BaseViewHolder> {

    public ReportTipAdapter(List<ScoreTipBean> list) {
        super(R.layout.item_report_tip, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreTipBean item) {
        View llVoice = holder.getView(R.id.llVoice);
        IeltsPlayView ieltsPlayView = holder.getView(R.id.ieltsPlayView);
        // The sound URL is reset on every bind, so a reused row does not keep the previous tip's
        // clip.
        ieltsPlayView.setSoundUrl(item.getVoiceUrl());
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvVoiceDuration = holder.getView(R.id.tvVoiceDuration);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        tvContent.setTypeface(KuyuApplication.mediumTypeface);
        tvVoiceDuration.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getContent());
        // The duration is shown with a trailing pair of ’ marks, so 8 reads 8’’.
        tvVoiceDuration.setText(item.getVoiceDuration() + "’’");
        // An empty or null voice URL hides the voice area, so such a tip offers nothing to play.
        llVoice.setVisibility(TextUtils.isEmpty(item.getVoiceUrl()) ? View.GONE : View.VISIBLE);

        // Plays the URL captured from this item at bind time; rebinding the row replaces the
        // listener with one for the new item.
        llVoice.setOnClickListener(view -> {
            ieltsPlayView.play(item.getVoiceUrl());
        });
    }
}
