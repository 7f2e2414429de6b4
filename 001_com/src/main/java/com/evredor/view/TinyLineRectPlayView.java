/*
 * A tap-to-play voice chip that shows a spinning icon while a sound is preparing and animated bars
 * from TinyLineWaveVoiceView while it plays. A tap on a view with a URL either stops playback
 * through MediaPlayerHelper or starts the spinner and calls helper.play on a new thread.
 * MediaPlayerHelper reports back through the CallBack methods, which post messages to a Handler so
 * that view changes run on the thread that built the view. Because list rows reuse views, attach
 * and detach compare the static MediaPlayerHelper.mPlayingUrl with this view's URL to restore or
 * clear the playing look.
 */
package com.evredor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.utils.MediaPlayerHelper;

public class TinyLineRectPlayView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private Context context;
    private FrameLayout frRoot;
    private ImageView imgVoice;
    private TinyLineWaveVoiceView lineRectVoiceView;
    private RotateAnimation rotateAnim;
    private MediaPlayerHelper helper;
    /**
     * Static, so the 800 ms tap guard is shared by every instance: a tap on one chip blocks taps
     * on all chips for that time.
     */
    private static long lastClick;
    /**
     * Empty until setSoundUrl is called; taps are ignored while it is empty.
     */
    private String soundUrl = "";
    private TinyLineRectPlayView.PlayVoiceCallback callback;

    public TinyLineRectPlayView(Context context) {
        this(context, null);
    }

    public TinyLineRectPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TinyLineRectPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tiny_line_rect_layout, this);
        frRoot = view.findViewById(R.id.fr_root);
        imgVoice = view.findViewById(R.id.img_voice);
        lineRectVoiceView = view.findViewById(R.id.line_voice_view);
        // The helper gets this view as its CallBack, so onPlay, onStop and onErro arrive here.
        helper = new MediaPlayerHelper(this);

        // One full turn about the view's own center every 1.6 s, at constant speed.
        rotateAnim = new RotateAnimation(0, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        // Repeats the spinner without end until clearAnimation is called.
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(soundUrl)) {
                    // Taps within 800 ms of the last accepted tap do nothing, not even the
                    // callback.
                    if ((System.currentTimeMillis() - lastClick) < 800) {
                        return;
                    }

                    if (callback != null) {
                        callback.onViewClick();
                    }

                    lastClick = System.currentTimeMillis();
                    // When helper.isRepetition() is true, the tap stops and releases the player
                    // instead of playing again.
                    if (helper.isRepetition()) {
                        MediaPlayerHelper.stopAndRelease();
                    } else {
                        startPreparingAnim();
                        // helper.play runs off the calling thread; its results come back through
                        // the CallBack methods.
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
     * Swaps the spinner for the bar animation and switches to the playing colors.
     */
    private void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setVisibility(INVISIBLE);
        lineRectVoiceView.setVisibility(VISIBLE);
        lineRectVoiceView.startRecord();
        //更新view为播放时样式
        updateLineWaveVoiceView(true);
    }

    private void startPreparingAnim() {
        lineRectVoiceView.setVisibility(INVISIBLE);
        imgVoice.setVisibility(VISIBLE);
        imgVoice.startAnimation(rotateAnim);
    }

    /**
     * Shows the idle look and also stops the shared player; used on stop, on error and on detach
     * of the playing view.
     */
    private void setDefaultIcon() {
        resetIcon();
        MediaPlayerHelper.stopAndRelease();
    }

    private void resetIcon() {
        lineRectVoiceView.setVisibility(VISIBLE);
        lineRectVoiceView.stopRecord();
        //更新view为默认样式
        updateLineWaveVoiceView(false);
        imgVoice.clearAnimation();
        imgVoice.setVisibility(INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //如果查看过一遍系统源码，就可以知道列表循环利用view，所以一旦列表循环利用了A这个view，数据已变，那么第一次显示时调用这里判断状态就好
        if(!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
            if(MediaPlayerHelper.isPlaying()) {
                startPlayingAnim();
            } else {
                startPreparingAnim();
            }
            // Only the view whose URL is playing calls helper.registerCallBack here.
            helper.registerCallBack();
        } else {
            resetIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //需要手动让绑定监听的view解除绑定，否则view销毁了还执行callback的onPlay这些方法，同样的数据源对应了两个view的化就有问题了，暂停音乐也只能stop最后一个绑定的这个
        //最后一个没含url，callback就无效执行了
        if(!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
            // Leaving the window while showing the playing URL also stops playback; other views
            // only return to the idle look.
            setDefaultIcon();
        } else {
            resetIcon();
        }
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    /**
     * Bound to the looper of the constructing thread; 0x11 shows the playing bars, and 0x22 shows
     * the idle look with the player stopped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x11:
                    startPlayingAnim();
                    break;
                case 0x22:
                    setDefaultIcon();
                    break;
            }
        }
    };

    @Override
    public void onPlay() {
        handler.sendEmptyMessage(0x11);
    }

    @Override
    public void onStop() {
        handler.sendEmptyMessage(0x22);
    }

    @Override
    public void onErro() {
        handler.sendEmptyMessage(0x22);
    }

    public interface PlayVoiceCallback {
        /**
         * 回调
         */
        void onViewClick();
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Playing uses the blue background and white bars; idle uses the default background and
     * brand-colored bars.
     */
    public void updateLineWaveVoiceView(boolean isPlaying) {
        if(isPlaying) {
            frRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.img_line_voice_bg_blue));
            lineRectVoiceView.setLineColor(ContextCompat.getColor(context, R.color.white));
        } else {
            frRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.img_line_voice_bg));
            lineRectVoiceView.setLineColor(ContextCompat.getColor(context, R.color.brand_color));
        }
    }
}
