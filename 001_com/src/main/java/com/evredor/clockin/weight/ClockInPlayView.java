/*
 * A voice-message bubble plays the audio at a URL through an AudioPlayUtils helper and shows
 * playback state with its icons, waveform and second counter. A click passes through network,
 * empty-URL and 600 ms debounce checks, then marks the bubble read. It then either releases the
 * shared player or shows a spinning loading icon and starts playback. The helper reports back
 * through onPlay, onStop and onErro, which post message codes to a Handler so the view changes run
 * on the thread that created the view. Clicks do nothing until setSoundUrl supplies a non-empty
 * URL.
 */
package com.evredor.clockin.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.AudioWaveView;
import com.evredor.view.SecondCounterView;
import com.evredor.view.toast.CustomToast;

public class ClockInPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    /**
     * Static, so it is shared by every instance: a click on one bubble blocks clicks on all
     * bubbles for the next 600 ms.
     */
    private static long lastClick = 0;
    private AudioPlayUtils helper;
    private String soundUrl = "";

    private AudioWaveView waveView;
    private SecondCounterView tvTime;
    private ImageView imgVoice, imgPlay;
    private LinearLayout llRoot;
    private ImageView imgPlayState;

    /**
     * One full turn about the icon's centre every 1600 ms, repeating without end at a constant
     * (linear) speed; only clearAnimation in startPlayingAnim or setDefaultIcon stops it.
     */
    private RotateAnimation rotateAnim;

    private PlayVoiceCallback callback;

    public interface PlayVoiceCallback {

        void onViewClick();

        void onViewPlayStop();

    }

    public ClockInPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_clock_in_play, this);
        imgVoice = (ImageView) view.findViewById(R.id.img_loading);
        imgPlay = (ImageView) view.findViewById(R.id.img_play);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setText("--\"");
        waveView = (AudioWaveView) view.findViewById(R.id.audio_wave_view);
        llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
        imgPlayState = (ImageView) view.findViewById(R.id.img_play_state);
        helper = new AudioPlayUtils(this);

        rotateAnim = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtil.isNetworkOk(getContext())) {
                    CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
                    return;
                }
                if (TextUtils.isEmpty(soundUrl))
                    return;
                // Debounce: for example, with lastClick at 10000 ms, a click at 10400 ms is
                // dropped and one at 10600 ms goes through.
                if (System.currentTimeMillis() - lastClick < 600)
                    return;
                // The host is told only after every guard has passed, and before the read state
                // changes and playback starts.
                if (callback != null) {
                    callback.onViewClick();
                }

                setIsRead(true);

                lastClick = System.currentTimeMillis();
                // When the helper reports a repetition, the click releases the shared player and
                // resets the counter instead of starting a new playback.
                if (helper.isRepetition()) {
                    AudioPlayUtils.releasePlayer();
                    tvTime.reset();
                } else {
                    startPreparingAnim();
                    helper.play(getContext(), soundUrl);
                }
            }
        });

    }

    public ClockInPlayView(Context context) {
        this(context, null);
    }

    public ClockInPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read shows the play icon with white text and a white stroke; unread swaps it for the state
     * image and uses the cyan colour and stroke.
     */
    public void setIsRead(boolean isRead) {
        if (isRead) {
            imgPlay.setVisibility(VISIBLE);
            imgPlayState.setVisibility(GONE);
            tvTime.setTextColor(getResources().getColor(R.color.white));
            llRoot.setBackgroundResource(R.drawable.shape_white_storke_with_15);
            waveView.setIsRead(true);
        } else {
            imgPlay.setVisibility(GONE);
            imgPlayState.setVisibility(VISIBLE);
            tvTime.setTextColor(getResources().getColor(R.color.color_0CFFFB));
            llRoot.setBackgroundResource(R.drawable.shape_0cfffb_storke_with_15);
            waveView.setIsRead(false);
        }
    }

    /**
     * Takes whole seconds; onPlay converts the helper's value by dividing by 1000, so 12500
     * becomes 12.
     */
    public void setTime(int duration) {
        waveView.setDuration(duration);
        tvTime.initTime(duration);
    }

    private void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.INVISIBLE);
        imgPlay.setVisibility(VISIBLE);
        imgPlay.setImageResource(R.drawable.icon_audio_pause);
        waveView.startPlay();
    }

    private void startPreparingAnim() {
        imgPlay.setVisibility(View.INVISIBLE);
        imgVoice.setVisibility(VISIBLE);
        imgVoice.startAnimation(rotateAnim);
    }

    private void setDefaultIcon() {
        imgPlay.setVisibility(VISIBLE);
        imgPlay.setImageResource(R.drawable.icon_audio_play);
        waveView.stopPlay();
        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets to the play icon and a stopped wave so a re-attached view does not keep showing an
     * earlier playback.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDefaultIcon();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception is printed rather than thrown, so detaching the view cannot crash.
        try {
            setDefaultIcon();
            tvTime.reset();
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

    // 17: playback started; 34: playback stopped or failed
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    startPlayingAnim();
                    tvTime.start();
                    break;
                // There is no break here, but the fall-through reaches only the empty default
                // branch.
                case 34:
                    setDefaultIcon();
                    tvTime.reset();
                default:
                    break;
            }
        }
    };

    @Override
    public void onPlay() {
        // If the host never called setTime, the waveform duration is still 0, so it is taken from
        // the helper once playback starts.
        handler.sendEmptyMessage(17);
        if (waveView.getDuration() == 0)
            setTime(helper.getDuration() / 1000);

    }

    @Override
    public void onStop() {
        // A normal stop resets the view and also notifies the host callback.
        handler.sendEmptyMessage(34);
        if (callback != null) {
            callback.onViewPlayStop();
        }
    }

    @Override
    public void onErro() {
        // Failure resets the view the same way as a stop, but does not call onViewPlayStop.
        handler.sendEmptyMessage(34);
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }
}
