/*
 * A chat bubble for an incoming voice message that switches its play icon between a looping
 * receive animation and a static icon. It owns an AudioPlayUtils whose onPlay, onStop and onErro
 * callbacks are posted to the UI thread, where they start the animation or restore the icon.
 * setSoundUrl ties the bubble to one clip. When the view is attached again, for example while a
 * list scrolls, it resumes the animation only if that clip is the one now playing.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.view.SecondCounterView;

/**
 * 音频播放控件
 */
public class AIChatLeftVoiceView extends LinearLayout implements AudioPlayUtils.CallBack {


    private ImageView imgPlay;
    private SecondCounterView tvTime;
    private LinearLayout llRoot;
    private static long lastClick = 0;
    private AudioPlayUtils helper;
    /**
     * This value is compared with AudioPlayUtils.getPlayUrl on attach, so setSoundUrl must run
     * before attachment for a playing clip to be recognized.
     */
    private String soundUrl = "";
    private AnimationDrawable animationDrawable;

    public AIChatLeftVoiceView(Context context) {
        this(context,null);
    }

    public AIChatLeftVoiceView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AIChatLeftVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ai_chat_left_play_voice, this);
        imgPlay = view.findViewById(R.id.img_play);
        tvTime = (SecondCounterView) findViewById(R.id.tv_time);
        llRoot = view.findViewById(R.id.ll_root);
        // Passing this registers the view as the helper's callback.
        helper = new AudioPlayUtils(this);

        // 左侧语音播放动画
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.rc_an_voice_receive);
    }

    private void startPlayingAnim() {
        imgPlay.setImageDrawable(animationDrawable);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void setTime(int time) {
        tvTime.setVisibility(View.VISIBLE);
        tvTime.initTime(time);
    }

    private void setDefaultIcon() {
        imgPlay.setImageResource(R.drawable.rc_voice_receive_play3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isPlaying and getPlayUrl are static. Without the url match, every bubble would animate
        // whenever any clip plays.
        if (helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
            startPlayingAnim();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Detaching always restores the static icon, so a reused view does not come back still
            // animating; the catch keeps errors from breaking detach.
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    @Override
    public void onPlay() {
        // The callback may arrive off the UI thread, so the icon change is posted to the view's
        // message queue.
        post(new Runnable() {
            @Override
            public void run() {
                startPlayingAnim();
            }
        });

    }

    @Override
    public void onStop() {
        // Stopping and errors both fall back to the static icon.
        post(new Runnable() {
            @Override
            public void run() {
                setDefaultIcon();
            }
        });

    }

    @Override
    public void onErro() {
        post(new Runnable() {
            @Override
            public void run() {
                setDefaultIcon();
            }
        });

    }
}
