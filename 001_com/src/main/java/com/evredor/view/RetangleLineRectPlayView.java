/*
 * Voice-clip view built on MediaPlayerHelper, which keeps one shared player and the URL it is
 * playing in static state. A tap, when canPlay is set and a URL is present, either stops the
 * shared player and resets tvTime, or shows the spinner and starts helper.play on a new thread.
 * The CallBack methods post messages so the handler either switches to the playing look and starts
 * tvTime, or returns to idle and resets it. Because the state is shared, attaching rebuilds the
 * look from MediaPlayerHelper.mPlayingUrl, which lets a re-attached view pick up a clip already in
 * progress.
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
import com.evredor.utils.MediaPlayerHelper;

public class RetangleLineRectPlayView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private static final int MSG_PLAY_PREPARE = 17;	//  开始播放
    private static final int MSG_PLAY_OVER = 34;	//  播放结束

    private LineWaveVoiceView lineRectVoiceView;	//  语音控件
    private ImageView imgVoice;	//  语音状态图片

    private MediaPlayerHelper helper;	//  语音播放工具
    private RotateAnimation rotateAnim;	//  旋转动画

    private String soundUrl = "";	//  音频地址
    private boolean isTypeBig = true;	//  是否是大的语音控件
    /**
     * When false, taps are ignored entirely, and the callback is not called either.
     */
    private boolean canPlay = true;//  是否可以播放
    private boolean showSoundTime = true;

    private PlayVoiceCallback callback;	//  播放语音回调接口

    private Anticlockwise tvTime;

    public RetangleLineRectPlayView(Context context) {
        this(context, null);
    }

    public RetangleLineRectPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetangleLineRectPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.LineRectPlayView);
        // Attribute index 0, defaulting to true; false gives the small wave style set below.
        isTypeBig = typeArr.getBoolean(0, true);
        typeArr.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.voice_retangle_line_rect_layout, this);
        imgVoice = (ImageView)view.findViewById(R.id.img_voice);
        // Looked up on this view, which holds the inflated layout because inflate attached it
        // here.
        tvTime = (Anticlockwise)findViewById(R.id.tv_time);

        lineRectVoiceView = (LineWaveVoiceView)view.findViewById(R.id.line_voice_view);
        if (!isTypeBig) {	//  如果是小的样式
            lineRectVoiceView.setLineWidth(2);
            lineRectVoiceView.setWaveHeight(new int[]{5, 3, 2});
        }

        // helper passes playback events to this view through the CallBack methods below.
        helper = new MediaPlayerHelper(this);

        rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canPlay && !TextUtils.isEmpty(soundUrl)) {
                    long now = System.currentTimeMillis();
                    // Taps within 800 ms of the last accepted tap are dropped; for example, after
                    // a tap accepted at 10000 ms, a tap at 10500 ms returns here and one at 10900
                    // ms goes through.
                    if (now - lastClick < 800){
                        return;
                    }
                    if (callback != null) {
                        callback.onViewClick();
                    }
                    // Recorded only after a tap passes the URL and time checks, so rejected taps
                    // don't extend the window. lastClick is static, so the 800 ms window is shared
                    // by every instance: a tap on one view blocks taps on the others.
                    lastClick = System.currentTimeMillis();
                    if (helper.isRepetition()) {
                        // Stops whatever the shared player is playing, because stopAndRelease
                        // takes no URL.
                        MediaPlayerHelper.stopAndRelease();
                        tvTime.reset();
                    }
                    else {
                        startPreparingAnim();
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


    //  记录最后一次点击时间
    private static long lastClick = 0;

    public void setTime(int time){
        tvTime.initTime(time);
    }

    private void startPlayingAnim() {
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

        // Returning to idle also stops and releases the shared player when it is playing this view's URL.
        if (TextUtils.equals(MediaPlayerHelper.mPlayingUrl, soundUrl)) {
            MediaPlayerHelper.stopAndRelease();
        }
    }

    /**
     * Runs on the thread that created the view, and the playback callbacks reach it through
     * sendEmptyMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY_PREPARE:

                    startPlayingAnim();
                    tvTime.start();

                    break;

                case MSG_PLAY_OVER:
                    setDefaultIcon();
                    tvTime.reset();
                    break;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //  如果正在播放当前音频
        if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {

            if (MediaPlayerHelper.isPlaying()) {
                startPlayingAnim();
            }
            else {
                //当前是准备中的状态
                startPreparingAnim();
            }
            //  给控件重新注册一个回调
            helper.registerCallBack();
        }
        else {	//  否则恢复默认状态
            // When another URL, or nothing, is playing, setDefaultIcon leaves the shared player
            // alone.
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try
        {
            // Detaching stops the shared player only if this view's URL is the one playing.
            setDefaultIcon();
            // tvTime is reset whether or not this view was playing; exceptions from either call
            // are printed and not rethrown.
            tvTime.reset();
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
        // Stop and error both go to idle, and setDefaultIcon then also releases the shared player
        // if it still holds this URL.
        handler.sendEmptyMessage(MSG_PLAY_OVER);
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

    public void setCanPlay(boolean canPlay){
        this.canPlay = canPlay;
    }

    /**
     * Stops the shared player regardless of which view's URL it holds; this view's wave and
     * spinner are not changed here directly.
     */
    public void stopPlay(){
        MediaPlayerHelper.stopAndRelease();
        tvTime.reset();
    }

    public void setShowSoundTime(boolean showSoundTime) {
        this.showSoundTime = showSoundTime;
        updateTimeVisibilty();
    }

    /**
     * INVISIBLE keeps the time view's space in the layout; until setShowSoundTime is called, the
     * layout's own visibility applies.
     */
    private void updateTimeVisibilty(){
        if (showSoundTime){
            tvTime.setVisibility(View.VISIBLE);
        }else {
            tvTime.setVisibility(View.INVISIBLE);
        }
    }

    public interface PlayVoiceCallback {

        public void onViewClick();

    }
}
