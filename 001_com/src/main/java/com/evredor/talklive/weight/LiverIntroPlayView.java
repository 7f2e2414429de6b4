/*
 * Shows a tappable play row for an intro recording, with a label that is either plain text or a
 * colored evaluation of recognized speech against a target sentence. Callers set the sound URL
 * with setSoundUrl, and any tap on the row, label or icon passes it to play(). play() checks the
 * network, skips empty URLs and debounces taps before handing the URL to an AudioPlayUtils helper
 * that reports back through the empty callbacks below.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class LiverIntroPlayView extends LinearLayout implements AudioPlayUtils.CallBack {
    private ImageView imgPlay;
    private TextView tvPlay;
    private AudioPlayUtils helper;
    /**
     * Static, so the 600 ms debounce is shared by every instance: a tap on one row shortly after a
     * tap on another row is ignored.
     */
    private static long lastClick = 0;
    private String soundUrl;

    public LiverIntroPlayView(Context context) {
        this(context, null);
    }

    public LiverIntroPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiverIntroPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root returns this, so the listener on view covers the whole
        // widget.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_liver_intro_play, this);
        imgPlay = view.findViewById(R.id.img_play);
        tvPlay = findViewById(R.id.tv_play);
        CommonBindingAdapter.setTypefaceBold115Or55(tvPlay,55);
        helper = new AudioPlayUtils(this);
        view.setOnClickListener( v -> {
            play(soundUrl);
        });
        tvPlay.setOnClickListener(v -> {
            play(soundUrl);
        });
        imgPlay.setOnClickListener(v -> {
            play(soundUrl);
        });
    }

    public void setSoundUrl(String soundUrl){
        this.soundUrl = soundUrl;
    }

    /**
     * The span comes from comparing iatResult with targetResult under the current user's last
     * language code.
     */
    public void setText(String iatResult, String targetResult){
        SpannableString spannableString = LanguageEvaluatingUtil.getStudyChatSpanString(
                LanguageEvaluatingUtil.getIatResult(KuyuApplication.getUser_2().getLastLanCode(), iatResult,targetResult));
        tvPlay.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    public void setText(String iatResult){
        // The margin is changed on the existing params object, so it applies from the next layout
        // pass.
        LayoutParams layoutParams = (LayoutParams) tvPlay.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(getContext(),5);
        tvPlay.setText(iatResult);
    }

    public void play(String url) {
        // The network check comes first, so the toast shows even when no URL is set.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: taps at 1000 ms and 1400 ms differ by 400, so the second is dropped; a tap
            // at 1700 ms differs by 700 and goes through.
            if (System.currentTimeMillis() - lastClick >= 600) {
                lastClick = System.currentTimeMillis();
                // When the helper reports isRepetition, the shared player is released instead of
                // starting playback.
                if (helper.isRepetition()) {
                    AudioPlayUtils.releasePlayer();
                } else {
                    helper.play(getContext(), url);
                }
            }
        }
    }
    @Override
    public void onErro() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPlay() {

    }
}
