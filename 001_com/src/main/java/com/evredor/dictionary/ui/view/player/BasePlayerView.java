/*
 * Abstract frame-layout base for audio player controls that listens to the shared
 * AudioPlayStateManager singleton only while attached to a window. It registers as an observer on
 * each attach and unregisters on detach. Subclasses supply the animation start and stop, the
 * playback request and the reset. The fields hold the clip URL, the duration, a current-player
 * flag and a playing flag, which subclasses read and update from state callbacks. On detach, reset
 * runs before the observer is removed.
 */
package com.evredor.dictionary.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evredor.component.audio.play.AudioPlayStateManager;

public abstract class BasePlayerView extends FrameLayout implements AudioPlayStateManager.Observer {
    protected IPlayerClickListener playerClickListener;
    protected String audioUrl;
    protected long duration;
    /**
     * Subclasses start the play animation from obtainedDuration only while this flag is true, and
     * clear it when playback of their URL ends.
     */
    protected boolean currentPlayer;
    protected boolean playing;
    protected Context context;

    public BasePlayerView(Context context) {
        super(context);
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPlayController() {
        // Runs on every attach, so a view that is detached and re-attached registers again after
        // the removal in onDetachedFromWindow.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPlayController();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Resetting first hands this view to the listener while it is still registered as an
        // observer; removal follows so no later state callback reaches a detached view.
        reset();
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Takes an int and widens it into the long field that getDuration returns.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlayerClickListener(IPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public boolean isCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(boolean currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public abstract void startPlayAnim();

    public abstract void stopPlayAnim();

    public abstract void playRecord();

    public abstract void reset();


}
