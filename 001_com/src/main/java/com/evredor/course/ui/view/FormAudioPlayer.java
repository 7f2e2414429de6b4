/*
 * A play button that swaps between start and stop icons while its audio plays, requesting playback
 * through playerClickListener at either of two settings. Clicks are ignored when ClickCheckUtils
 * reports them within 500 ms. When obtainedDuration confirms this view's URL while it is the
 * current player, the view stores the playback length scaled by speed, runs a linear ValueAnimator
 * for that long and shows the stop icon. playEnded for the same URL cancels the animator and
 * restores the start icon.
 */
package com.evredor.course.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.utils.ClickCheckUtils;

public class FormAudioPlayer extends BasePlayerView implements AudioPlayStateManager.Observer, ValueAnimator.AnimatorUpdateListener, LifecycleObserver {
    private ImageView imgPlay;

    private ValueAnimator valueAnimator;

    public FormAudioPlayer(Context context) {
        this(context, null);
    }

    public FormAudioPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(LayoutInflater.from(context).inflate(R.layout.layout_form_audio_player, this));
        initAnimator();
    }

    private void initView(View view) {
        imgPlay = view.findViewById(R.id.img_play);
        imgPlay.setOnClickListener(v -> {
            clickItem();
        });
    }
    private void initAnimator(){
        // The animator counts from 0 to 1200 linearly, and startPlayAnim sets its length for each
        // playback.
        valueAnimator = ValueAnimator.ofInt(0, 1200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
    }

    private void clickItem() {
        if (!ClickCheckUtils.isFastClick(500)) {
            playRecord();
        }
    }

    @Override
    public void startPlayAnim() {
        // Cancelling first makes a new playback restart the animator from 0 instead of overlapping
        // a running one.
        cancelAnimator();
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        updatePlayState(true);
        playing = true;
    }

    @Override
    public void stopPlayAnim() {
        cancelAnimator();
        updatePlayState(false);
        playing = false;
    }

    @Override
    public void playRecord() {
        if (playerClickListener != null
                && !TextUtils.isEmpty(audioUrl)) {
            playerClickListener.clickPlayer(this, audioUrl, false);
        }
    }

    public void playSlowSpeed() {
        // This is the same request as playRecord, except the third argument is true instead of
        // false.
        if (playerClickListener != null
                && !TextUtils.isEmpty(audioUrl)) {
            playerClickListener.clickPlayer(this, audioUrl, true);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void reset() {
        if (playerClickListener != null) {
            playerClickListener.resetPlayer(this);
        }
    }

    @Override
    public void obtainedDuration(boolean success, String url, long duration, float speed) {
        if (isCurrentPlayer() && success && !TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            // The length is scaled by speed: 3000 ms at speed 0.5 becomes 6000 ms, and at 1.5
            // becomes 2000 ms. The division is done in float and truncated to long.
            this.duration = (long) (duration / speed);
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        if (!TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            stopPlayAnim();
            setCurrentPlayer(false);
        }
    }

    public void cancelAnimator() {
        // Both states are checked so that an animator that has started but not yet begun running
        // is also cancelled.
        if(valueAnimator.isRunning() || valueAnimator.isStarted()){
            valueAnimator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

    }

    private void updatePlayState(boolean isPlaying) {
        imgPlay.setImageResource(isPlaying ? R.drawable.icon_form_play_stop : R.drawable.icon_form_play_start);
    }
}
