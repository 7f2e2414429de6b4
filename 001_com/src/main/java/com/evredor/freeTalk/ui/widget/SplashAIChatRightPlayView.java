/*
 * A voice bubble with a seconds counter, using its own layout. play hands a URL to a per-view
 * AudioPlayUtils helper, which has this view registered as its CallBack. The helper's onPlay,
 * onStop and onErro callbacks start or rewind the frame animation on the UI thread. No click
 * listener is set here, so a caller must invoke play. Attach and detach re-sync the animation with
 * the player, so a recycled view animates only while the player plays this view's soundUrl.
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

public class SplashAIChatRightPlayView extends LinearLayout implements AudioPlayUtils.CallBack{
    /**
     * Static, so the 600 ms debounce is shared across every instance of this class.
     */
    private static long lastClick;
    private ImageView imgPlay;
    private SecondCounterView tvTime;
    private LinearLayout llRoot;
    private AudioPlayUtils helper;
    /**
     * The constructor's cast requires the resource to be an animation-list drawable.
     */
    private AnimationDrawable animationDrawable;
    private String soundUrl;

    public SplashAIChatRightPlayView(Context context) {
        this(context, null);
    }

    public SplashAIChatRightPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashAIChatRightPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_splash_ai_chat_right_play, this);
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
     * onAttachedToWindow matches the player against soundUrl, so callers should pass the URL that
     * was set with setSoundUrl.
     */
    public void play(String url){
        // Checked first: with no network the toast shows, even for an empty URL, and the debounce
        // timestamp is not updated.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: a call 450 ms after the previous accepted one is ignored; a call 650 ms
            // after it passes and becomes the new lastClick.
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // When the helper's isRepetition is true, the tap releases the player through the
            // static releasePlayer instead of playing.
            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(getContext(), url);
            }
        }
    }

    /**
     * Shows the counter, then passes the value straight to initTime.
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
            // Selects frame 0 before stop, so the stopped drawable shows its first frame.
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
        // All three conditions must hold: the helper's isRepetition, the player playing, and the
        // player's URL equal to soundUrl.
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
            // Any exception from the reset is printed rather than thrown out of detach.
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // post moves the animation change onto the UI thread for callbacks from any thread.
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
