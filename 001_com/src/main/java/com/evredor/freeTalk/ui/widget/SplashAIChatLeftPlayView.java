/*
 * A voice bubble with a seconds counter. play hands a URL to a per-view AudioPlayUtils helper,
 * which has this view registered as its CallBack. The helper's onPlay, onStop and onErro callbacks
 * start or rewind the frame animation on the UI thread. No click listener is set here, so playback
 * starts only when a caller invokes play. Attach and detach re-sync the animation with the player,
 * so a re-shown view animates only while the player plays this view's soundUrl.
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
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.SecondCounterView;
import com.evredor.view.toast.CustomToast;

public class SplashAIChatLeftPlayView extends LinearLayout implements AudioPlayUtils.CallBack{
    /**
     * Static, so the 600 ms debounce in play covers all instances of this class together.
     */
    private static long lastClick;
    private ImageView imgPlay;
    private SecondCounterView tvTime;
    private LinearLayout llRoot;
    private AudioPlayUtils helper;
    /**
     * The cast in the constructor fails if the resource is not an animation-list.
     */
    private AnimationDrawable animationDrawable;
    private String soundUrl;

    public SplashAIChatLeftPlayView(Context context) {
        this(context, null);
    }

    public SplashAIChatLeftPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashAIChatLeftPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_splash_ai_chat_left_play, this);
        imgPlay = view.findViewById(R.id.img_play);
        tvTime = findViewById(R.id.tv_time);
        llRoot = view.findViewById(R.id.ll_root);
        CommonBindingAdapter.setTypefaceBold115Or55(tvTime, 65);
        helper = new AudioPlayUtils(this);
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    /**
     * Pass the same URL that was given to setSoundUrl; onAttachedToWindow compares the player's
     * URL with soundUrl, not with this argument.
     */
    public void play(String url){
        // The network check runs before the empty and debounce checks, so an offline tap only
        // shows the toast and leaves lastClick unchanged.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: with lastClick at 5000 ms, a call at 5300 ms (300 < 600) returns early,
            // while a call at 5600 ms goes ahead and stores 5600.
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // If the helper reports isRepetition, the static releasePlayer runs instead of a new
            // play call.
            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(getContext(), url);
            }
        }
    }

    /**
     * Makes the counter visible before handing it the value; initTime receives the int unchanged.
     */
    public void setTime(int time){
        tvTime.setVisibility(VISIBLE);
        tvTime.initTime(time);
    }

    private void startPlaying() {
        if(null != animationDrawable){
            animationDrawable.start();
        }
    }

    private void resetApngDrawable1() {
        if (null != animationDrawable) {
            // Rewinding before stopping leaves the first frame visible as the idle image.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    private void setDefaultIcon(){
        resetApngDrawable1();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the animation only when the helper's isRepetition holds, the player is playing,
        // and its URL matches soundUrl; otherwise the view shows the idle frame.
        if(helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)){
            startPlaying();
        } else{
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Caught and printed so that detaching cannot throw from the reset.
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted so the animation change runs on the UI thread, whichever thread the helper
        // reports from.
        post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
            }
        });
    }

    @Override
    public void onStop() {
        post(new Runnable() {
            @Override
            public void run() {
                if (null != animationDrawable) {
                    resetApngDrawable1();
                }
            }
        });
    }

    @Override
    public void onErro() {
        post(new Runnable() {
            @Override
            public void run() {
                if (null != animationDrawable) {
                    resetApngDrawable1();
                }
            }
        });
    }
}
