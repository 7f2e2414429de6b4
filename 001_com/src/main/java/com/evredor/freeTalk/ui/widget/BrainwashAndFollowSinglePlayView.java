/*
 * An icon-only play button. Taps on the root layout or the icon call play, which checks the
 * network, drops taps within 600 ms of the last accepted tap, and then either releases the shared
 * player or hands soundUrl to an AudioPlayUtils helper. The helper's callbacks are posted to the
 * UI thread to start or rewind the icon's frame animation, and attaching to a window syncs that
 * animation with the shared player again.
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
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class BrainwashAndFollowSinglePlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private ImageView imgPlay;
    private LinearLayout llRoot;
    private AudioPlayUtils helper;
    private AnimationDrawable animationDrawable;
    /**
     * Static, so one accepted tap on any instance of this class blocks taps on every instance for
     * 600 ms.
     */
    private static long lastClick = 0;
    private String soundUrl;


    public BrainwashAndFollowSinglePlayView(Context context) {
        this(context, null);
    }

    public BrainwashAndFollowSinglePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrainwashAndFollowSinglePlayView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_brainwash_and_follow_play_single, this);

        imgPlay = view.findViewById(R.id.img_play);
        llRoot = view.findViewById(R.id.ll_root);
        // The helper gets this view as its callback, so playback events come back to onPlay,
        // onStop and onErro below.
        helper = new AudioPlayUtils(this);

        animationDrawable = (AnimationDrawable) getContext().getResources()
                .getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);
        // The root layout and the icon both route taps into the same play(soundUrl) call.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
    }

    public void setSoundUrl(String url) {
        this.soundUrl = url;
    }

    public void play(String url) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        // A null or empty URL does nothing. Example: after an accepted tap at t=2000 ms, a tap at
        // 2500 ms is dropped and one at 2600 ms passes.
        if (!TextUtils.isEmpty(url)) {
            if (System.currentTimeMillis() - lastClick < 600) {
            } else {
                lastClick = System.currentTimeMillis();
                // While the helper reports repetition, a tap releases the shared player rather
                // than playing; either branch resets the 600 ms window.
                if(helper.isRepetition()){
                    AudioPlayUtils.releasePlayer();
                }else {
                    helper.play(getContext(), url);
                }
            }
        }
    }

    private void startPlaying() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void resetApngDrawable1() {
        if (animationDrawable != null) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    private void setDefaultIcon() {
        resetApngDrawable1();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the animation only if the shared player is playing this view's URL and the
        // helper reports repetition; otherwise the icon rests on frame 0.
        if (helper.isRepetition()
                &&
                AudioPlayUtils.isPlaying()
                &&
                TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
            startPlaying();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Exceptions while rewinding on detach are printed and swallowed.
        try {
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted so the animation starts on the UI thread whatever thread the helper calls from.
        this.post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
            }
        });
    }

    @Override
    public void onStop() {
        // Rewinds the icon to its first frame on the UI thread when playback stops.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    resetApngDrawable1();
                }
            }
        });
    }

    @Override
    public void onErro() {
        // An error gets the same rewind as a stop.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    resetApngDrawable1();
                }
            }
        });
    }
}
