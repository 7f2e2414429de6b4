/*
 * Builds a horizontal row of a play icon and a seconds label, and owns a MediaPlayerHelper that
 * reports back through the CallBack methods. The icon swaps between play and pause as playback
 * starts and stops. A tap either plays the stored URL or, when the helper reports isRepetition,
 * calls the static stopAndRelease.
 */
package com.evredor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.utils.MediaPlayerHelper;

/**
 * Voice bubble of a feed: a play icon and the length in seconds; a tap plays the sound URL and a
 * second tap (or another sound starting) stops it.
 */
public class CustomAudioPlayView extends LinearLayout implements MediaPlayerHelper.CallBack {

    protected final ImageView imgPlay;
    protected final TextView tvTime;
    private final MediaPlayerHelper helper = new MediaPlayerHelper(this);
    private String soundUrl;

    public CustomAudioPlayView(Context context) {
        this(context, null);
    }

    public CustomAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imgPlay = new ImageView(context);
        imgPlay.setImageResource(android.R.drawable.ic_media_play);
        tvTime = new TextView(context);
        addView(imgPlay);
        addView(tvTime);
        setOnClickListener(v -> {
            // When isRepetition is false and no URL is set, the tap does nothing.
            if (helper.isRepetition()) {
                MediaPlayerHelper.stopAndRelease();
            } else if (!TextUtils.isEmpty(soundUrl)) {
                helper.play(getContext(), soundUrl);
            }
        });
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    /** Length of the sound in seconds. */
    public void setTime(int seconds) {
        // For example, 12 shows as 12''.
        tvTime.setText(seconds + "''");
    }

    @Override
    public void onPlay() {
        // post queues the icon change on the view's UI thread, whichever thread the helper calls
        // back on.
        post(() -> imgPlay.setImageResource(android.R.drawable.ic_media_pause));
    }

    @Override
    public void onStop() {
        post(() -> imgPlay.setImageResource(android.R.drawable.ic_media_play));
    }

    @Override
    public void onErro() {
        // An error resets the icon to play, the same as a stop.
        onStop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback when the view leaves the window, so the sound does not go on without its
        // control.
        if (helper.isRepetition()) {
            MediaPlayerHelper.stopAndRelease();
        }
    }
}
