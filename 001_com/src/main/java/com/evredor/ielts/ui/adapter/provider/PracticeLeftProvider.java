/*
 * Binds the question bubble of the practice chat list and plays the question aloud. convert fills
 * the duration, question and translation from the item's PartQuestionBean, reads listen mode from
 * the owning PracticeActivity, and wires the clicks. generationVoice posts the question text, with
 * the activity's examiner id and speed, to ApiManager and hands the returned voice URL to the
 * row's IeltsPlayView. Playback start, stop and error are reported back to the activity as
 * speaking or listening state.
 */
package com.evredor.ielts.ui.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.GenerationVoiceBean;
import com.evredor.ielts.model.GenerationVoiceParams;
import com.evredor.ielts.model.PartQuestionBean;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.view.IeltsPlayView;

public class PracticeLeftProvider extends BaseItemProvider<PracticeItem> {

    /**
     * The owning screen, which is read for listen mode, examiner and speed, and is told about
     * playback state.
     */
    private PracticeActivity activity;

    public PracticeLeftProvider(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return PracticeItem.LEFT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_practice_left;
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeItem data) {
        PartQuestionBean bean = data.getQuestionBean();
        TextView tvVoiceDuration = helper.getView(R.id.tvVoiceDuration);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTrans = helper.getView(R.id.tvTrans);
        View llTrans = helper.getView(R.id.llTrans);
        ImageView imgTrans = helper.getView(R.id.imgTrans);
        IeltsPlayView ieltsPlayView = helper.getView(R.id.ieltsPlayView);

        tvVoiceDuration.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setTypeface(KuyuApplication.mediumTypeface);
        tvTrans.setTypeface(KuyuApplication.mediumTypeface);
        tvVoiceDuration.setText(bean.getQuestionVoiceDuration() + "’’");
        tvContent.setText(bean.getQuestion());
        tvTrans.setText(bean.getQuestionTranslated());

        // 听力模式
        tvContent.setTextColor(getContext().getResources().getColor(activity.isListenMode() ? R.color.black33_10t : R.color.black33));
        // In listen mode the question text is dimmed and covered by a foreground shape. Otherwise
        // a transparent foreground replaces any overlay left from an earlier bind of this row.
        tvContent.setForeground(getContext().getResources().getDrawable(activity.isListenMode() ? R.drawable.shape_listen_mode_bg : R.color.transparent));

        // 中译
        llTrans.setVisibility(bean.isOpenTrans() ? View.VISIBLE : View.GONE);
        imgTrans.setOnClickListener(v -> {
            // The open state lives on the bean, so a row rebound later shows the translation as
            // the user last left it.
            bean.setOpenTrans(!bean.isOpenTrans());
            llTrans.setVisibility(bean.isOpenTrans() ? View.VISIBLE : View.GONE);
        });

        // 播放声音
        helper.itemView.setOnClickListener(v -> generationVoice(bean.getQuestion(), ieltsPlayView));
        // Tapping either the row or the play view sends a new voice request, and nothing is cached
        // between taps.
        ieltsPlayView.setOnClickListener(v -> generationVoice(bean.getQuestion(), ieltsPlayView));
        ieltsPlayView.setOnRecordListener(new IeltsPlayView.onRecordListener() {
            @Override
            public void onAudioStart() {
                activity.showSpeakingState();
            }

            @Override
            public void onAudioStop() {
                activity.showListeningState();
            }

            @Override
            public void onAudioError() {
                activity.showListeningState();
            }
        });
    }

    private void generationVoice(String text, IeltsPlayView ieltsPlayView) {
        // The request body is the Gson JSON of the text, examiner id and current speed, so a speed
        // change affects the next tap.
        GenerationVoiceParams params = new GenerationVoiceParams(text, activity.getExaminerId(), activity.getCurrentSpeed());
        String json = new Gson().toJson(params);
        ApiManager.generationVoice(json, new HttpCallback<GenerationVoiceBean>() {
            @Override
            public void onSuccess(GenerationVoiceBean bean) {
                GenerationVoiceBean voiceBean = bean.getData();
                // Playback starts only when the response carries data; a missing payload or a
                // failed call leaves the play view silent.
                if (voiceBean != null) {
                    ieltsPlayView.play(voiceBean.getVoiceUrl());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
