/*
 * Provides a small audio play button for a card, built on BasePlayerView and its inherited fields
 * audioUrl, duration, playing and playerClickListener. A tap hands audioUrl to
 * playerClickListener, which runs the actual playback. Playback reports come back through
 * obtainedDuration and playEnded, which start and stop a ValueAnimator timed to the clip and
 * switch the button icon. Because it is a LifecycleObserver, an ON_STOP event asks the listener to
 * reset this player.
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

public class SignCardPlayer extends BasePlayerView implements AudioPlayStateManager.Observer
        , ValueAnimator.AnimatorUpdateListener, LifecycleObserver {

    private ImageView imgPlay;
    private ValueAnimator valueAnimator;

    public SignCardPlayer(Context context) {
        this(context, null);
    }

    public SignCardPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCardPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_sign_card_player, this);
        initView(root);
        initAnimator();
    }

    private void initView(View root) {
        imgPlay = root.findViewById(R.id.img_play);
        imgPlay.setOnClickListener(v -> clickItem());
    }

    private void initAnimator() {
        // The animator counts from 0 to 1200 linearly, and its length is set per clip in
        // startPlayAnim.
        valueAnimator = ValueAnimator.ofInt(0, 1200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
    }

    private void clickItem() {
        if (ClickCheckUtils.isFastClick(500)) return;
        playRecord();
    }

    @Override
    public void startPlayAnim() {
        // Any running animation is cancelled first, so a restart never overlaps the previous run.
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
        if (playerClickListener != null && !TextUtils.isEmpty(audioUrl)) {
            // Passes false for normal speed; playSlowSpeed passes true, and nothing is sent while
            // the URL is empty or no listener is set.
            playerClickListener.clickPlayer(this, audioUrl, false);
        }
    }

    public void playSlowSpeed() {
        if (playerClickListener != null && !TextUtils.isEmpty(audioUrl)) {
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
    public void obtainedDuration(boolean isPrepared, String url, long duration, float speed) {
        // Several players can share the play state reports, so only the current player whose
        // prepared URL equals its own audioUrl starts animating.
        if (isCurrentPlayer() && isPrepared && !TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            // The animation length is scaled by playback speed: a 3000 ms clip lasts 6000 ms at
            // speed 0.5 and (long)(3000 / 1.5f) = 2000 ms at speed 1.5.
            this.duration = (long) (duration / speed);
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        // Unlike obtainedDuration, this checks only the URL, not whether this view is the current
        // player, before stopping and clearing its current-player state.
        if (!TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            stopPlayAnim();
            setCurrentPlayer(false);
        }
    }

    public void cancelAnimator() {
        // Calls cancel only when the animator is started or running, so an idle animator is left
        // alone.
        if (valueAnimator.isRunning() || valueAnimator.isStarted()) {
            valueAnimator.cancel();
        }
    }

    private void updatePlayState(boolean isPlaying) {
        int resId = isPlaying ? R.drawable.icon_sign_card_play_stop : R.drawable.icon_sign_card_play_start;
        imgPlay.setImageResource(resId);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

}
