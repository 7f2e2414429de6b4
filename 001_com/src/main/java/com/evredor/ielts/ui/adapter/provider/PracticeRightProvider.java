/*
 * Binds the user's spoken answer row in the practice list and shows its score. A full bind sets up
 * the play animation, voice URL, duration and answer text from PartAnswerBean. A bind with
 * payloads refreshes only the answer text and score, so the list can update a row once its report
 * arrives without rebuilding the player. updateScore maps the report to an icon, colour and
 * description, or shows a loading state while the report is null.
 */
package com.evredor.ielts.ui.adapter.provider;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.ui.view.IeltsPlayView;

import java.util.List;

public class PracticeRightProvider extends BaseItemProvider<PracticeItem> {

    @Override
    public int getItemViewType() {
        return PracticeItem.RIGHT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_practice_right;
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeItem data) {
        PartAnswerBean bean = data.getAnswerBean();
        TextView tvVoiceDuration = helper.getView(R.id.tvVoiceDuration);
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView imgScore = helper.getView(R.id.imgScore);
        TextView tvScore = helper.getView(R.id.tvScore);
        IeltsPlayView ieltsPlayView = helper.getView(R.id.ieltsPlayView);

        // The animated drawable is loaded and set on each full bind, together with the URL the
        // play view will use.
        AnimationDrawable animDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_ielts_play_anim);
        ieltsPlayView.setImageDrawable(animDrawable);
        ieltsPlayView.setSoundUrl(bean.getVoiceUrl());

        tvVoiceDuration.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setTypeface(KuyuApplication.mediumTypeface);
        tvScore.setTypeface(KuyuApplication.mediumTypeface);
        tvVoiceDuration.setText(bean.getVoiceDuration() + "’’");
        // An absent report or answer shows empty text rather than leaving the previous row's words
        // in place.
        tvContent.setText(bean.getReport() != null && bean.getReport().getAnswer() != null ?bean.getReport().getAnswer():"");
        updateScore(imgScore, tvScore, bean.getReport());

        // 播放声音
        helper.itemView.setOnClickListener(v -> ieltsPlayView.play(bean.getVoiceUrl()));
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeItem data, List<?> payloads) {
        super.convert(helper, data, payloads);
        // With no payloads this is an ordinary bind; any payload triggers the partial path below,
        // whatever it contains.
        if (payloads.isEmpty()) {
            convert(helper, data);
        } else {
            ImageView imgScore = helper.getView(R.id.imgScore);
            TextView tvScore = helper.getView(R.id.tvScore);
            TextView tvContent = helper.getView(R.id.tvContent);

            PartAnswerBean bean = data.getAnswerBean();
            tvContent.setText(bean.getReport() != null && bean.getReport().getAnswer() != null ?bean.getReport().getAnswer():"");
            updateScore(imgScore, tvScore, bean.getReport());
        }
    }

    private void updateScore(ImageView imgScore, TextView tvScore, PracticeReportBean bean) {
        // A null report means scoring is still running, so the loading icon, loading colour and
        // loading text are shown.
        if (bean == null) {
            // 正在计算得分
            imgScore.setImageResource(R.drawable.icon_practice_score_loading);
            tvScore.setTextColor(getContext().getResources().getColor(R.color.color_59ade4));
            tvScore.setText(getContext().getResources().getString(R.string.practice_score_loading));
        } else {
            // 评分结果
            tvScore.setText(bean.getDescription());
            // The score string is parsed as a float and widened to double before the band checks.
            double score = Float.parseFloat(bean.getIeltsScore().getScore());
            // The bands are exclusive at their lower bounds: 6.0 is good, 5.5 and 5.0 are medium,
            // and 4.5 is bad.
            if (score > 5.5) {
                imgScore.setImageResource(R.drawable.icon_practice_score_good);
                tvScore.setTextColor(getContext().getResources().getColor(R.color.color_46cc7e));
            } else if (score > 4.5) {
                imgScore.setImageResource(R.drawable.icon_practice_score_medium);
                tvScore.setTextColor(getContext().getResources().getColor(R.color.color_ff8600));
            } else {
                imgScore.setImageResource(R.drawable.icon_practice_score_bad);
                tvScore.setTextColor(getContext().getResources().getColor(R.color.color_ff3d3d));
            }
        }
    }
}
