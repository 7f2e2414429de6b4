/*
 * Plays a voice clip from soundUrl when the view is tapped, and switches between three looks: idle
 * (wave shown but stopped, spinner hidden), preparing (spinner rotating, wave hidden) and playing
 * (wave animating). A tap either releases the static AudioPlayUtils player, when
 * helper.isRepetition() is true, or shows the spinner and starts helper.play on a new thread.
 * Playback events come back through the CallBack methods, which post messages to the handler so
 * the view changes run on the handler's thread. Attaching resets the view to idle, and detaching
 * also releases the static player.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;

/**
 * 语音播放控件
 */
public class RecordLinePlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    /**
     * Message codes for the handler: prepare switches to the playing look and over returns to
     * idle; they only need to differ from each other.
     */
    private static final int MSG_PLAY_PREPARE = 17;	//  开始播放
    private static final int MSG_PLAY_OVER = 34;	//  播放结束

    private LineWaveVoiceView lineRectVoiceView;	//  语音控件
    private ImageView imgVoice;	//  语音状态图片

    private AudioPlayUtils helper;	//  语音播放工具
    private RotateAnimation rotateAnim;	//  旋转动画

    private String soundUrl = "";	//  音频地址
    /**
     * Read from attribute index 0 of the LineRectPlayView styleable, defaulting to true; false
     * selects the thinner wave set up in the constructor.
     */
    private boolean isTypeBig = true;	//  是否是大的语音控件

    private PlayVoiceCallback callback;	//  播放语音回调接口


    public RecordLinePlayView(Context context) {
        this(context, null);
    }

    public RecordLinePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordLinePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.LineRectPlayView);
        isTypeBig = typeArr.getBoolean(0, true);
        typeArr.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.voice_line_orange_layout, this);
        imgVoice = (ImageView)view.findViewById(R.id.img_voice);

        lineRectVoiceView = (LineWaveVoiceView)view.findViewById(R.id.line_voice_view);
        // The small style uses 2-unit lines and three wave heights of 5, 3 and 2.
        if (!isTypeBig) {	//  如果是小的样式
            lineRectVoiceView.setLineWidth(2);
            lineRectVoiceView.setWaveHeight(new int[]{5, 3, 2});
        }

        helper = new AudioPlayUtils(this);

        // Turns the image once about its centre every 1600 ms, repeating forever at constant
        // speed, and serves as the preparing spinner.
        rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps with no URL do nothing, and the callback hears about a tap before playback
                // starts or stops.
                if (!TextUtils.isEmpty(soundUrl)) {
                    if (callback != null) {
                        callback.onViewClick();
                    }

                    if (helper.isRepetition()) {
                        AudioPlayUtils.releasePlayer();
                    }
                    else {
                        startPreparingAnim();
                        // play runs off the main thread, so its callbacks reach the views only
                        // through the handler.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                helper.play(getContext(), soundUrl);
                            }
                        }).start();
                    }
                }
            }
        });
    }


    /**
     * Leaves the preparing look by stopping the spinner and starting the wave animation.
     */
    public void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.INVISIBLE);

        lineRectVoiceView.setVisibility(View.VISIBLE);
        lineRectVoiceView.startRecord();
    }

    /**
     * 开始准备动画
     */
    private void startPreparingAnim() {
        lineRectVoiceView.setVisibility(View.INVISIBLE);

        imgVoice.setVisibility(View.VISIBLE);
        imgVoice.startAnimation(rotateAnim);
    }

    /**
     * 设置默认状态
     */
    private void setDefaultIcon() {
        lineRectVoiceView.setVisibility(View.VISIBLE);
        lineRectVoiceView.stopRecord();

        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.INVISIBLE);
    }

    /**
     * Bound to the thread that builds the view, so messages sent from the playback thread have
     * their view changes run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY_PREPARE:
                    startPlayingAnim();
                    break;

                case MSG_PLAY_OVER:
                    setDefaultIcon();
                    break;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDefaultIcon();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try
        {
            setDefaultIcon();
            // releasePlayer is static and is called without checking this view's URL; any
            // exception is printed and not rethrown, so detaching carries on.
            AudioPlayUtils.releasePlayer();
        } catch (Exception e)
        {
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
        handler.sendEmptyMessage(MSG_PLAY_PREPARE);
    }

    @Override
    public void onStop() {
        handler.sendEmptyMessage(MSG_PLAY_OVER);
        AudioPlayUtils.onlyReleasePlayer();
    }

    @Override
    public void onErro() {
        handler.sendEmptyMessage(MSG_PLAY_OVER);
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    public interface PlayVoiceCallback {

        public void onViewClick();

    }
}
