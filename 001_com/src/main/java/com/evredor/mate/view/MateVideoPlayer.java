/*
 * Extends the feed video player with a progress callback, a pause entry point and list setup.
 * onProgress forwards each playback position to an optional listener after the base class has
 * handled it. stopPlay pauses through the static JZMediaManager call, moves the view to its paused
 * state and resets the manual seek position.
 */
package com.evredor.mate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.JZMediaManager;

import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.view.feed.MyJZVideoPlayer;

public class MateVideoPlayer extends MyJZVideoPlayer {
    /**
     * Null means no one is notified; it is set by the setter and cleared by
     * removeProgressChangeListener.
     */
    private OnProgressChangeListener progressChangeListener;

    public MateVideoPlayer(Context context) {
        super(context);
    }

    public MateVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // The listener receives only the position, not the percentage or duration that the base
        // class also gets.
        if(progressChangeListener != null){
            progressChangeListener.onProgressChanged(position);
        }
    }

    public OnProgressChangeListener getProgressChangeListener() {
        return progressChangeListener;
    }

    public void setProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public void stopPlay(){
        onEvent(3);
        Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
        // The pause is a static JZMediaManager call rather than a call on this view, and the
        // view's own state is switched to paused only afterwards.
        JZMediaManager.pause();
        onStatePause();
        // Resetting to -1 drops any pending manual seek, so a later resume does not jump to it.
        seekToManulPosition = -1;
    }

    public interface OnProgressChangeListener{
        void onProgressChanged(long position);
    }

    public void removeProgressChangeListener(){
        progressChangeListener = null;
    }

    /**
     * Without play rights (limited) the start button is hidden, so the video is not played in
     * the list.
     */
    public void initPlayer(boolean limited, MateRecommendEntity.DataDTO.ListDTO entity) {
        startButton.setVisibility(limited ? GONE : VISIBLE);
    }

    /** The position reached so far, handed to the detail page to resume from. */
    public long getCurrDuration() {
        return getCurrentPositionWhenPlaying();
    }
}
