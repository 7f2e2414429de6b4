package com.evredor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.evredor.KuyuApplication;

/**
 * A MediaPlayer that takes the audio focus while it plays and gives it back when it stops, so
 * other apps' music pauses meanwhile. A focus change is passed on to the listener, if any.
 */
public class AutoMediaPlayer extends MediaPlayer implements AudioManager.OnAudioFocusChangeListener {

    /** Told of audio focus changes (AudioManager.AUDIOFOCUS_*). */
    public interface OnAudioMediaPlayerFoucusChanged {
        void onMediaFoucusChanged(int focusChange);
    }

    private final OnAudioMediaPlayerFoucusChanged mListener;

    public AutoMediaPlayer() {
        this(null);
    }

    public AutoMediaPlayer(OnAudioMediaPlayerFoucusChanged listener) {
        mListener = listener;
    }

    /**
     * Taken from the application context, so the player keeps no activity alive.
     */
    private AudioManager audioManager() {
        return (AudioManager) KuyuApplication.application.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void start() throws IllegalStateException {
        AudioManager am = audioManager();
        if (am != null) {
            // Transient focus lets other apps pause and resume afterwards. Playback starts whether
            // or not the request is granted.
            am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        super.start();
    }

    private void abandonFocus() {
        AudioManager am = audioManager();
        if (am != null) {
            am.abandonAudioFocus(this);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        // Focus is given back only after playback has stopped, so other audio resumes once this
        // player is silent.
        super.stop();
        abandonFocus();
    }

    @Override
    public void release() {
        super.release();
        abandonFocus();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A focus loss does not pause this player; any reaction is up to the listener.
        if (mListener != null) {
            mListener.onMediaFoucusChanged(focusChange);
        }
    }
}
