/*
 * A compound view with a square voice button that plays or stops the audio at soundUrl through
 * MediaPlayerHelper, swapping its icon between voice and stop. Player callbacks arrive in onPlay,
 * onStop and onErro and are forwarded as handler messages, so icon changes run on the thread that
 * created the view rather than the worker thread used for playback. Clicks are throttled through a
 * static timestamp shared by every instance. Attaching to a window restores the stop icon when the
 * helper's current URL matches this view's URL.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MediaPlayerHelper;

public class AudioAppointmentView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private ImageView imgVoice;
    private View rlVoice;
    private MediaPlayerHelper helper;
    private PlayVoiceCallback callback;

    /**
     * Created without a Looper, so it posts to the constructing thread's looper; message 17 comes
     * from onPlay, and 34 comes from onStop and onErro.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    startPlayingAnim();
                    break;
                case 34:
                    setDefaultIcon();
                    break;
                default:
                    break;
            }
        }
    };
    private String soundUrl = "";

    public AudioAppointmentView(Context context) {
        this(context, null);
    }

    public AudioAppointmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioAppointmentView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PlvCircleStyle);
        // Reads index 1 of PlvCircleStyle as the button size, defaulting to 30 dp, and applies it
        // below as both width and height.
        int bgWidth = (int) a.getDimension(1,
                DensityUtils.dip2px(context, 30));
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.audio_appointment_view, this);

        imgVoice = findViewById(R.id.img_voice);
        rlVoice = findViewById(R.id.rl_voice);

        ViewGroup.LayoutParams params = rlVoice.getLayoutParams();
        params.width = bgWidth;
        params.height = bgWidth;

        helper = new MediaPlayerHelper(this);

        rlVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no URL set, taps do nothing: no throttle update, no callback and no
                // playback.
                if (!TextUtils.isEmpty(soundUrl)) {

                    // A tap within 800 ms of the previous accepted tap on any instance is dropped,
                    // since lastClick is static.
                    if (System.currentTimeMillis() - lastClick < 800) {
                        return;
                    }

                    if (callback != null) {
                        callback.onViewClick();
                    }

                    lastClick = System.currentTimeMillis();
                    // If the helper reports isRepetition, the static player is stopped and
                    // released; otherwise helper.play runs on a new worker thread instead of the
                    // click thread.
                    if (helper.isRepetition()) {
                        MediaPlayerHelper.stopAndRelease();
                    } else {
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
     * Static, so the 800 ms throttle spans every instance of this view.
     */
    private static long lastClick = 0;

    private void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setImageResource(R.drawable.img_stop_icon);
    }


    private void setDefaultIcon() {
        imgVoice.clearAnimation();
        imgVoice.setImageResource(R.drawable.img_voice_icon);
        imgVoice.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //正在播放的音频与当前SoundUrl一致时恢复播放状态
        if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl)
                && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {

            if (MediaPlayerHelper.isPlaying()) {
                startPlayingAnim();
            }
            // Re-registers this view with the helper so that later stop or error callbacks still
            // reset the icon.
            helper.registerCallBack();

        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching only reverts the icon; playback is left as it is here.
        setDefaultIcon();
    }


    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    @Override
    public void onPlay() {
        handler.sendEmptyMessage(17);
    }

    @Override
    public void onStop() {
        handler.sendEmptyMessage(34);
    }

    @Override
    public void onErro() {
        handler.sendEmptyMessage(34);
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    public interface PlayVoiceCallback {
        void onViewClick();
    }


}
