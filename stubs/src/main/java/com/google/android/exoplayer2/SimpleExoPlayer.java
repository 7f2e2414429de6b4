// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): a player for one media item at a time, played through the framework MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    /** Duration value when the length is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Loads the source; playback starts once ready if play-when-ready is set. */
    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (p != mediaPlayer) return;
            setState(STATE_READY);
            // Tracks are always reported as empty here, where ExoPlayer reports the source's real
            // track groups and selections.
            for (EventListener l : listeners) l.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
            applyPlayback();
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) setState(STATE_ENDED);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        try {
            // The source is opened by MediaPlayer from its URI alone, so the data source factory
            // of an ExtractorMediaSource is never used, unlike in ExoPlayer.
            Uri uri = mediaSource.getUri();
            if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
                try (AssetFileDescriptor fd = context.getResources().openRawResourceFd(RawResourceDataSource.resourceId(uri))) {
                    mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else {
                mp.setDataSource(context, uri);
            }
            for (EventListener l : listeners) l.onTimelineChanged(Timeline.EMPTY, null, 0);
            setState(STATE_BUFFERING);
            // onLoadingChanged(false) is never sent here, unlike in ExoPlayer.
            for (EventListener l : listeners) l.onLoadingChanged(true);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new ExoPlaybackException("Cannot open " + mediaSource.getUri(), e));
        }
    }

    private void fail(ExoPlaybackException error) {
        releasePlayer();
        state = STATE_IDLE;
        for (EventListener l : listeners) l.onPlayerError(error);
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    /** Starts or pauses the media to match play-when-ready, at the set speed. */
    private void applyPlayback() {
        if (mediaPlayer == null || state != STATE_READY) return;
        try {
            if (playWhenReady) {
                // Only the speed is passed to MediaPlayer, here and in setPlaybackParameters; the
                // pitch is ignored, while ExoPlayer applies both.
                if (parameters.speed != 1f) {
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(parameters.speed));
                }
                if (!mediaPlayer.isPlaying()) mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            fail(new ExoPlaybackException("Playback failed", e));
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        applyPlayback();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public long getDuration() {
        if (mediaPlayer == null || (state != STATE_READY && state != STATE_ENDED)) return TIME_UNSET;
        int d = mediaPlayer.getDuration();
        return d < 0 ? TIME_UNSET : d;
    }

    /** Null restores normal speed. */
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        parameters = playbackParameters != null ? playbackParameters : PlaybackParameters.DEFAULT;
        if (mediaPlayer != null && state == STATE_READY && mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(parameters.speed));
        }
        for (EventListener l : listeners) l.onPlaybackParametersChanged(parameters);
    }

    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            mp.release();
        }
    }

    @Override
    public void release() {
        releasePlayer();
        state = STATE_IDLE;
        listeners.clear();
    }
}
