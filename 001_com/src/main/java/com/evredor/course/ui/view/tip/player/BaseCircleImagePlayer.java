/*
 * Builds on the fields it inherits from BasePlayerView (context, duration, playing, audioUrl,
 * playerClickListener) and hands playback to that listener instead of playing audio itself. A tap
 * calls playRecord, which asks the listener to play audioUrl. The listener reports back through
 * obtainedDuration, which starts the animations, and through playEnded, which stops them and
 * clears the current-player flag. Subclass layouts must contain views with ids imageAvatar,
 * imageMask, progressBar and audioPlayView.
 */
package com.evredor.course.ui.view.tip.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar that plays the user's own recording in a score tip: a ring shows the playing time
 * and a wave covers the avatar while it plays. Subclasses give the layout.
 */
public abstract class BaseCircleImagePlayer extends BasePlayerView {

    protected CircleImageView imageAvatar;
    protected CircleImageView imageMask;
    protected RingProgressbar progressBar;
    protected LineWaveVoiceView audioPlayView;

    public BaseCircleImagePlayer(Context context) {
        this(context, null);
    }

    public BaseCircleImagePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCircleImagePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stores the context in the inherited field that setImageUrl passes to the image loader.
        this.context = context;
        // getLayoutId runs inside this constructor, before subclass fields are initialised, so it
        // must return a constant and must not depend on subclass state.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        initView();
        setOnClickListener(v -> {
            // Taps that isFastClick(500) flags are ignored.
            if (!ClickCheckUtils.isFastClick(500)) {
                playRecord();
            }
        });
    }

    protected abstract int getLayoutId();

    protected void initView() {
        imageAvatar = findViewById(R.id.imageAvatar);
        imageMask = findViewById(R.id.imageMask);
        progressBar = findViewById(R.id.progressBar);
        audioPlayView = findViewById(R.id.audioPlayView);
        // The mask and the wave start hidden and show only between startPlayAnim and stopPlayAnim.
        imageMask.setVisibility(View.INVISIBLE);
        audioPlayView.setVisibility(View.INVISIBLE);
    }

    public void setImageUrl(String url) {
        ImageLoader.show(context, url, R.drawable.default_avatar, R.drawable.default_avatar, imageAvatar);
    }

    @Override
    public void startPlayAnim() {
        imageMask.setVisibility(View.VISIBLE);
        audioPlayView.setVisibility(View.VISIBLE);
        audioPlayView.startRecord();
        // obtainedDuration sets duration before it calls startPlayAnim, so the ring's length
        // matches the playback.
        progressBar.setDuration(duration);
        progressBar.startProgressAnim();
        playing = true;
    }

    @Override
    public void stopPlayAnim() {
        audioPlayView.stopRecord();
        audioPlayView.setVisibility(View.INVISIBLE);
        imageMask.setVisibility(View.INVISIBLE);
        progressBar.stopProgressAnim();
        playing = false;
    }

    @Override
    public void playRecord() {
        // With no listener, or with an empty audioUrl, a tap does nothing.
        if (playerClickListener != null && !TextUtils.isEmpty(audioUrl)) {
            playerClickListener.clickPlayer(this, audioUrl, false);
        }
    }

    @Override
    public void reset() {
        // Reset goes through the listener as well; with none set, nothing happens.
        if (playerClickListener != null) {
            playerClickListener.resetPlayer(this);
        }
    }

    @Override
    public void obtainedDuration(boolean prepared, String url, long duration, float speed) {
        // Only the player that asked for this URL animates; the ring runs for the real play time.
        if (isCurrentPlayer() && prepared && !TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            // Example: 6000 ms played at speed 1.5 gives a 4000 ms ring.
            this.duration = (long) (duration / speed);
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        // Matches on the URL only, not on isCurrentPlayer, so every player showing the same
        // recording stops its animation.
        if (!TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            stopPlayAnim();
            setCurrentPlayer(false);
        }
    }
}
