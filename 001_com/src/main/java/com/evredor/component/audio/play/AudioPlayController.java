/*
 * Wraps one ExoPlayer instance that plays audio from a URI string or a raw resource and reports
 * its durations and play-ends to AudioPlayStateManager observers. initialize must run before
 * getAudioPlayController returns anything but null, and onPrepare or onPrepareRawRes must load a
 * source before start has something to play. The player's listener callbacks drive the
 * notifications: reaching READY reports the duration, while ENDED or an error reports a play-end
 * for curUri. stop pauses only while isPlaying is true, whereas forceStop always pauses and
 * notifies.
 */
package com.evredor.component.audio.play;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public class AudioPlayController implements com.google.android.exoplayer2.Player.EventListener {

    /**
     * Null until initialize runs; each later initialize call replaces it.
     */
    private static AudioPlayController audioPlayController;
    private Context context;
    private SimpleExoPlayer simpleExoPlayer;

    private DefaultControlDispatcher controlDispatcher;
    private DefaultDataSourceFactory defaultDataSourceFactory;
    /**
     * Path passed to observers with every notification; it is set to an empty string when a raw
     * resource is loaded.
     */
    private String curUri;

    private AudioPlayController(Context context) {
        this.context = context;
        init();
    }

    /**
     * Each call builds a new controller with its own player.
     */
    public static void initialize(Context context) {
        audioPlayController = new AudioPlayController(context);
    }

    public static AudioPlayController getAudioPlayController() {
        return audioPlayController;
    }

    private void init() {
        controlDispatcher = new DefaultControlDispatcher();
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        // The second argument is the user agent string that the factory's HTTP sources send.
        defaultDataSourceFactory = new DefaultDataSourceFactory(context, "audio/mpeg");
        // The player starts paused, so preparing a source loads it without playing it until start
        // is called.
        simpleExoPlayer.setPlayWhenReady(false);
        // Registering here routes player state changes and errors into onPlayerStateChanged and
        // onPlayerError.
        simpleExoPlayer.addListener(this);
    }

    public void start() {
        startPlay();
    }

    public void stop() {
        checkAndStop();
    }

    public void forceStop() {
        stopPlay();
    }

    public void release() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
    }

    private void startPlay() {
        controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, true);
    }

    /**
     * Observers get a play-end even when the player was already paused or idle.
     */
    private void stopPlay() {
        controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, false);
        playEnd();
    }

    /**
     * Skips the pause and the play-end notification unless the player is READY and set to play.
     */
    private void checkAndStop() {
        if (isPlaying()) {
            stopPlay();
        }
    }

    private void playEnd() {
        notifyPlayEnd();
    }

    private void playError() {
        notifyPlayEnd();
    }

    private void notifyPlayEnd() {
        AudioPlayStateManager.getInstance().notifyPlayEnded(curUri);
    }

    private void notifyObtainedDuration(boolean useWholeDuration, long totalTime, float playSpeed) {
        AudioPlayStateManager.getInstance().notifyObtainedDuration(useWholeDuration, curUri, totalTime, playSpeed);
    }

    /**
     * ExoPlayer reports an unknown duration as a negative value, so nothing is sent until a
     * positive length is known. useWholeDuration is the playWhenReady flag the player had when it
     * reached READY.
     */
    private void obtainedDuration(boolean useWholeDuration) {
        long duration = simpleExoPlayer.getDuration();
        float playSpeed = getPlaySpeed();
        if (duration > 0) {
            notifyObtainedDuration(useWholeDuration,duration, playSpeed);
        }

    }

    private float getPlaySpeed() {
        PlaybackParameters playbackParameters = simpleExoPlayer.getPlaybackParameters();
        // Falls back to normal speed 1.0 when there are no parameters or the speed is not
        // positive.
        if (null != playbackParameters && playbackParameters.speed > 0) {
            return playbackParameters.speed;
        }
        return 1.0f;
    }

    public void onPrepare(String uri, boolean useSlowSpeed) {
        // Stopping before curUri is overwritten makes the play-end for the old source carry the
        // old path.
        checkAndStop();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(uri));
        this.curUri = uri;
        simpleExoPlayer.prepare(mediaSource);
        if (useSlowSpeed) {
            // A speed of 0.5 plays at half speed, so a 10 s clip takes about 20 s.
            PlaybackParameters playbackParameters = new PlaybackParameters(0.5f);
            simpleExoPlayer.setPlaybackParameters(playbackParameters);
        } else {
            // Null restores ExoPlayer's default playback parameters, undoing an earlier slow
            // speed.
            simpleExoPlayer.setPlaybackParameters(null);
        }
    }

    public void onPrepareRawRes(int source) {
        try {
            checkAndStop();
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(source));
            RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
            Uri rawUri;
            try {
                // The raw resource is opened only to resolve its URI and is closed in the finally
                // block even if opening fails.
                rawResourceDataSource.open(dataSpec);
                rawUri = rawResourceDataSource.getUri();
            } finally {
                rawResourceDataSource.close();
            }
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(rawUri);
            this.curUri = "";
            simpleExoPlayer.prepare(mediaSource);
            simpleExoPlayer.setPlaybackParameters(null);
        } catch (Exception e) {
            // On any failure the exception is printed and no new source is prepared; by then
            // checkAndStop has already run.
            e.printStackTrace();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only ENDED and READY lead to notifications; the other states are ignored.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_ENDED:
                playEnd();
                break;
            case Player.STATE_IDLE:

                break;
            case Player.STATE_READY:
                // ExoPlayer calls this when playWhenReady changes as well as when the state does.
                // A source prepared while paused reports its duration with false, and calling
                // start afterwards reports it again with true.
                obtainedDuration(playWhenReady);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Errors are reported to observers in the same way as a normal end.
        playError();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    public boolean isPlaying() {
        // While buffering with playWhenReady set, this returns false, so stop does nothing during
        // buffering.
        return simpleExoPlayer.getPlaybackState() == Player.STATE_READY && simpleExoPlayer.getPlayWhenReady();
    }
}
