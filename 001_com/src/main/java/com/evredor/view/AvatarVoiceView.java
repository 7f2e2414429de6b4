/*
 * A round play button for a voice clip. Tapping it starts or stops playback of soundUrl through
 * MediaPlayerHelper and swaps the icon between start, a spinning loading ring and stop. The view
 * is the helper's CallBack. onPlay, onStop and onErro post messages to handler, so the icon
 * changes run on the thread that built the view. onAttachedToWindow rebuilds the icon from the
 * helper's static playing URL, so a view re-attached while its clip plays shows the right state.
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
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MediaPlayerHelper;

/**
 * 功能描述：圆形头像点击试听自定义view
 */
public class AvatarVoiceView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private static final int MSG_START_ANIM = 17;
    private static final int MSG_STOP_ANIM = 34;

    private ImageView imgVoice; // 点击图标
    private View rlVoice; // 点击区域
    private MediaPlayerHelper helper; // 播放器
    private RotateAnimation rotateAnim; // 旋转动画
    private String soundUrl = ""; // 音频链接

    /**
     * Static, so the 800 ms guard spans all instances: a tap on any avatar blocks taps on the
     * others for that time.
     */
    private static long lastClick; // 防止重复点击

    public AvatarVoiceView(Context context) {
        this(context, null);
    }

    public AvatarVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarVoiceView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlvCircleStyle);
        // Sizes the square click area, defaulting to 30 dip when the attribute is absent.
        int viewWidth = (int) typedArray.getDimension(R.styleable.PlvCircleStyle_view_width, DensityUtils.dip2px(context, 30));
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.avatar_voice_view, this);
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        rlVoice = findViewById(R.id.rl_voice);
        ViewGroup.LayoutParams layoutParams = rlVoice.getLayoutParams();
        layoutParams.width = viewWidth;
        layoutParams.height = viewWidth;

        helper = new MediaPlayerHelper(this);
        // One full turn every 1600 ms around the icon's center, repeating until clearAnimation.
        rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        rlVoice.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(soundUrl)) {
                    long curent = System.currentTimeMillis();
                    // Taps within 800 ms of the last accepted one are dropped before the callback
                    // fires.
                    if (curent - lastClick < 800) {
                        return;
                    }
                    // The outer listener hears every accepted tap, whether it starts or stops
                    // playback.
                    if (callback != null) {
                        callback.onViewClick();
                    }
                    lastClick = System.currentTimeMillis();
                    // helper.isRepetition() decides between stopping the current clip and starting
                    // this one.
                    if (helper.isRepetition()) {
                        MediaPlayerHelper.stopAndRelease();
                    } else {
                        startPreparingAnim();
                        // play runs off the main thread; its state changes come back through
                        // onPlay, onStop and onErro.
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

    private void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setImageResource(R.drawable.img_stop);
    }

    private void startPreparingAnim() {


        imgVoice.setImageResource(R.drawable.img_circle_loading);
        imgVoice.startAnimation(rotateAnim);
    }

    private void setDefaultIcon() {
        imgVoice.clearAnimation();
        imgVoice.setImageResource(R.drawable.img_start);
        imgVoice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Compares the helper's static URL with this view's own, so only the view showing the
        // current clip takes the playing or loading icon. helper.registerCallBack is called only
        // in that case.
        if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(this.getSoundUrl())) {
            if (MediaPlayerHelper.isPlaying()) {
                startPlayingAnim();
            } else {
                startPreparingAnim();
            }
            helper.registerCallBack();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Puts back the start icon and stops the spin, so a detached view keeps no running
        // animation.
        setDefaultIcon();

    }

    /*************************************
     * 以下是对外提供的方法
     *************************************/
    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    /****************************************
     * 以下是音频播放状态回调
     ****************************************/
    @Override
    public void onPlay() {
        handler.sendEmptyMessage(MSG_START_ANIM);
    }

    /**
     * Bound to the Looper of the constructing thread, which is the main thread for a view, so
     * handleMessage can touch imgVoice.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_ANIM:
                    startPlayingAnim();
                    break;

                case MSG_STOP_ANIM:
                    setDefaultIcon();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStop() {
        handler.sendEmptyMessage(MSG_STOP_ANIM);
    }


    @Override
    public void onErro() {
        handler.sendEmptyMessage(MSG_STOP_ANIM);
    }

    /**
     * 对外回调的接口
     */
    public interface PlayVoiceCallback {
        void onViewClick();
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    private PlayVoiceCallback callback;
}
