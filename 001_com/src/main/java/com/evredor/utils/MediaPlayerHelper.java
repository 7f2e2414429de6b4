package com.evredor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * One shared player for the list play buttons: starting a sound stops the one before, whose
 * owner hears onStop. mPlayingUrl is the sound playing, so a rebound view can tell it is its own.
 */
public class MediaPlayerHelper implements AutoMediaPlayer.OnAudioMediaPlayerFoucusChanged {

    public interface CallBack {
        void onStop();

        void onPlay();

        void onErro();
    }

    /**
     * Static: one player and one owner across all helpers, so only one list sound plays at a time.
     */
    private static MediaPlayer mPlayer;
    private static CallBack mLastCallBack;
    /**
     * Empty whenever nothing plays; set before the source is loaded.
     */
    public static String mPlayingUrl = "";
    private final CallBack mCallBack;

    public MediaPlayerHelper(CallBack callBack) {
        mCallBack = callBack;
    }

    /** Stops and releases the shared player; its owner hears onStop. */
    public static void stopAndRelease() {
        // Cleared first, so an onStop that reads mPlayingUrl already sees nothing playing.
        mPlayingUrl = "";
        // Owner taken and cleared before onStop runs; onStop comes after the player is gone, so it
        // may start a new sound.
        CallBack last = mLastCallBack;
        mLastCallBack = null;
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer = null;
        }
        if (last != null) {
            last.onStop();
        }
    }

    public static boolean isPlaying() {
        try {
            return mPlayer != null && mPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            // A player in a bad state is torn down and reads as not playing.
            stopAndRelease();
            return false;
        }
    }

    /** True while the shared player exists and this helper started it. */
    public boolean isRepetition() {
        // Identity comparison: only this helper's own callback counts.
        return mPlayer != null && mLastCallBack == mCallBack;
    }

    /** Makes this helper the owner again (a view re-attached while its sound plays). */
    public void registerCallBack() {
        mLastCallBack = mCallBack;
    }

    public void play(Context context, String url) {
        // The previous sound stops first; its owner hears onStop even if this call then fails.
        stopAndRelease();
        if (context == null || TextUtils.isEmpty(url)) {
            mCallBack.onErro();
            return;
        }
        try {
            // Owner set before prepareAsync; a stop during preparation clears it, and the prepared
            // listener then does not start.
            mLastCallBack = mCallBack;
            mPlayer = new AutoMediaPlayer(this);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                // The owner hears onStop, not onErro; returning true keeps MediaPlayer from also
                // calling onCompletion.
                stopAndRelease();
                return true;
            });
            mPlayer.setOnPreparedListener(mp -> {
                if (mLastCallBack != null) {
                    mp.start();
                    mLastCallBack.onPlay();
                }
            });
            mPlayer.setOnCompletionListener(mp -> stopAndRelease());
            mPlayingUrl = url;
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopAndRelease();
            // The owner was already set, so it hears onStop from the release and then onErro.
            mCallBack.onErro();
        }
    }

    @Override
    public void onMediaFoucusChanged(int focusChange) {
        // Any loss of focus, ducking included, stops the sound.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            stopAndRelease();
        }
    }
}
