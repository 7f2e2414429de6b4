package com.evredor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.common.AppConfiguration;

import java.io.File;
import java.util.HashMap;

/**
 * One shared player for the reading and class pages (starting a sound stops the one before, whose
 * owner hears onStop), and the lengths of sound files.
 */
public class MediaPlayerUtils implements AutoMediaPlayer.OnAudioMediaPlayerFoucusChanged {

    public interface CallBack {
        void onPlay();

        void onStop();

        void onErro();
    }

    /**
     * Static and apart from MediaPlayerHelper's player: one sound at a time among these pages.
     */
    private static MediaPlayer mPlayer;
    private static CallBack mLastCallBack;
    private final CallBack mCallBack;

    public MediaPlayerUtils(CallBack callBack) {
        mCallBack = callBack;
    }

    /** Stops and releases the shared player; its owner hears onStop. */
    public static void releasePresent() {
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

    /**
     * Stops whichever instance owns the sound, not only this one.
     */
    public void stopPresent() {
        releasePresent();
    }

    /**
     * Same as releasePresent; stops the owner's sound whoever calls it.
     */
    public void stopAndRelease() {
        releasePresent();
    }

    /**
     * A player in a bad state reads as not playing but is kept.
     */
    public boolean isPlaying() {
        try {
            return mPlayer != null && mPlayer.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    /** True while the shared player exists and this instance started it. */
    public boolean isRepetition() {
        return mPlayer != null && mLastCallBack == mCallBack;
    }

    public void play(Context context, String url) {
        // The previous sound stops first; its owner hears onStop even if this call then fails.
        releasePresent();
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
                releasePresent();
                return true;
            });
            mPlayer.setOnPreparedListener(mp -> {
                if (mLastCallBack != null) {
                    mp.start();
                    mLastCallBack.onPlay();
                }
            });
            mPlayer.setOnCompletionListener(mp -> releasePresent());
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releasePresent();
            // The owner was already set, so it hears onStop from the release and then onErro.
            mCallBack.onErro();
        }
    }

    @Override
    public void onMediaFoucusChanged(int focusChange) {
        // Ducking is not in the list, so the sound keeps playing through short ducking requests.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            releasePresent();
        }
    }

    /** The length in ms of a sound file or http address; 0 when it cannot be read. */
    private static int durationOf(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Also matches "https"; remote addresses use the overload that takes request headers.
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes as milliseconds in text; missing gives 0, unreadable text is
            // caught and gives 0.
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Errors from release are ignored, so a length already read is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The length in ms of a form's downloaded sound. */
    public static int getDuration(Form form) {
        return form == null ? 0 : durationOf(form.getSound());
    }

    /** The length in ms of a unit-test sound. */
    public static int getUnitGradeDuration(String path) {
        return durationOf(path);
    }

    /**
     * The length in ms of a downloaded exam or practice sound: the file is cacheDir/dir/ named by
     * the MD5 of its address, as the download services save it.
     */
    public static int getUtlccExamDuration(String url, String dir) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        // e.g. cacheDir/exam/<32 hex digits>.mp3; a file not yet downloaded gives 0.
        return durationOf(AppConfiguration.cacheDir + File.separator + dir + File.separator + MD5.md5Encode(url) + ".mp3");
    }
}
