/*
 * Compound view that plays a voice introduction from a URL and shows its state. A tap starts or
 * stops playback through an AudioPlayUtils helper, which reports back through this view's CallBack
 * methods. Those callbacks post message 17 (playing) or 34 (stopped) to a Handler. The Handler
 * swaps the spinner, play/pause icon, wave view and second counter. setSoundUrl chooses between
 * the "has voice" and empty styling, and an empty URL disables tapping. Detaching from the window
 * resets the icons and releases the player.
 */
package com.evredor.talklive.weight;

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
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.view.AudioWaveView;
import com.evredor.view.SecondCounterView;

public class IntroductionPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private AudioPlayUtils helper;
    private PlayVoiceCallback callback;
    private ImageView imgVoice;
    private ImageView imgPlay;
    private TextView tvEmpty;
    private FrameLayout flPlay;
    private SecondCounterView tvTime;
    private AudioWaveView waveView;
    private String soundUrl = "";
    /**
     * Static, so the 600 ms tap debounce is shared by every instance: a tap on one view also
     * blocks taps on the others for that time.
     */
    private static long lastClick;
    private LinearLayout llRoot;
    private RotateAnimation rotateAnim;

    public IntroductionPlayView(Context context) {
        this(context, null);
    }

    public IntroductionPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroductionPlayView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with this as root, so the layout's children become children of this view and
        // findViewById works on either reference.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_introduction_play, this);
        imgVoice = view.findViewById(R.id.img_loading);
        imgPlay = view.findViewById(R.id.img_play);
        tvEmpty = findViewById(R.id.tv_empty);
        flPlay = findViewById(R.id.fl_play);
        tvTime = findViewById(R.id.tv_time);
        waveView = view.findViewById(R.id.audio_wave_view);
        llRoot = view.findViewById(R.id.ll_root);

        // Placeholder shown until setTime supplies a real length.
        tvTime.setText("--\"");
        helper = new AudioPlayUtils(this);

        // Spinner for the loading phase: one full turn around its own centre every 1600 ms,
        // repeated forever at constant speed.
        rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        // Starts in the empty style; setSoundUrl switches to the "has voice" style once a
        // non-empty URL is given.
        setHasVoice(false);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(soundUrl)) {
                    // Debounce, e.g. a tap 400 ms after the previous accepted tap (from any
                    // instance) is dropped.
                    if (System.currentTimeMillis() - lastClick < 600) {
                        return;
                    }
                    if(callback != null) {
                        // 回调
                        callback.onViewClick();
                    }
                    lastClick = System.currentTimeMillis();
                    // If the helper's isRepetition() is true, the tap stops playback and resets
                    // the counter. Otherwise it shows the spinner and starts playing soundUrl; the
                    // spinner stays until onPlay arrives.
                    if (helper.isRepetition()) {
                        helper.releasePlayer();
                        tvTime.reset();
                    } else {
                        startPreparingAnim();
                        helper.play(getContext(), soundUrl);
                    }
                }
            }
        });
    }


    /**
     * Toggles only backgrounds and visibilities; it does not touch the URL or playback state.
     */
    public void setHasVoice(boolean hasVoice) {
        if (hasVoice) {
            llRoot.setBackgroundResource(R.drawable.shape_introduction_play_bg);
            flPlay.setBackgroundResource(R.drawable.shape_oval_8855ff_bg);
            waveView.setVisibility(VISIBLE);
            tvTime.setVisibility(VISIBLE);
            tvEmpty.setVisibility(GONE);
        } else {
            llRoot.setBackgroundResource(R.drawable.shape_999_stroke_15);
            flPlay.setBackgroundResource(R.drawable.shape_oval_999999);
            waveView.setVisibility(GONE);
            tvTime.setVisibility(GONE);
            tvEmpty.setVisibility(VISIBLE);
        }
    }

    /**
     * The duration is in seconds here, as onPlay shows by dividing the helper's value by 1000.
     */
    public void setTime(int duration) {
        waveView.setDuration(duration);
        tvTime.initTime(duration);
    }


    /**
     * Playing state: hides the spinner and shows the pause icon with the wave animating.
     */
    private void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setVisibility(INVISIBLE);

        imgPlay.setVisibility(VISIBLE);
        imgPlay.setImageResource(R.drawable.icon_audio_pause);
        waveView.startPlay();
    }

    private void startPreparingAnim() {
        imgPlay.setVisibility(INVISIBLE);
        imgVoice.setVisibility(VISIBLE);
        imgVoice.startAnimation(rotateAnim);
    }

    /**
     * Idle state shared by stop, error, attach and detach: play icon, wave stopped, spinner
     * hidden.
     */
    private void setDefaultIcon() {
        imgPlay.setVisibility(VISIBLE);
        imgPlay.setImageResource(R.drawable.icon_audio_play);
        waveView.stopPlay();

        imgVoice.clearAnimation();
        imgVoice.setVisibility(INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDefaultIcon();
    }

    /**
     * Releases the player so audio does not continue after the view leaves the screen. Any
     * exception from cleanup is caught and printed so detaching itself never fails.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            setDefaultIcon();
            helper.releasePlayer();
            tvTime.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    /**
     * Empty or null URL selects the empty style, and the click handler then ignores taps.
     */
    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
        setHasVoice(!TextUtils.isEmpty(soundUrl));
    }


    /**
     * UI updates go through the handler instead of being made here. The length is filled in from
     * the helper only if none was set earlier, e.g. 12500 ms becomes setTime(12).
     */
    @Override
    public void onPlay() {
        handler.sendEmptyMessage(17);
        if(waveView.getDuration() == 0){
            setTime(helper.getDuration() / 1000);
        }

    }

    /**
     * Unlike onErro, a normal stop also notifies the owner through onViewPlayStop.
     */
    @Override
    public void onStop() {
        handler.sendEmptyMessage(34);
        if(callback != null) {
            callback.onViewPlayStop();
        }
    }

    @Override
    public void onErro() {
        handler.sendEmptyMessage(34);
    }

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * constructs this view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 17 starts the playing visuals and the counter; 34 returns to idle and zeroes the
                // counter.
                case 17: // 开始播放
                    startPlayingAnim();
                    tvTime.start();
                    break;
                case 34: // 停止播放
                    setDefaultIcon();
                    tvTime.reset();
                    break;
            }
        }
    };

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Owner hooks: onViewClick fires on each accepted tap before playback toggles; onViewPlayStop
     * fires when the helper reports a stop.
     */
    public interface PlayVoiceCallback {
        void onViewPlayStop();
        void onViewClick();
    }
}
