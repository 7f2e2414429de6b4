/*
 * Plays one audio URL at a time through a single static MediaPlayer shared by all instances, while
 * each instance carries its own CallBack. Starting playback releases any current player and
 * records the caller's callback as mLastCallBack. It then builds a new AutoMediaPlayer that
 * reports focus changes back here, prepares the source asynchronously and starts it once ready.
 * Completion, errors, exceptions and loss of audio focus all go through releasePlayer, which
 * clears the URL, sends onStop to the last owner and frees the player.
 */
package com.evredor.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

public class AudioPlayUtils implements
        AutoMediaPlayer.OnAudioMediaPlayerFoucusChanged {

    /**
     * Shared across instances; null whenever no playback is set up.
     */
    private static MediaPlayer mPlayer;
    private CallBack mCallBack;
    public static String mPlayingUrl = "";
    /**
     * Callback of the instance that last created mPlayer. It is not cleared on release, so every
     * later releasePlayer call sends it onStop again.
     */
    private static CallBack mLastCallBack = null;

    public AudioPlayUtils(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Sends onStop to the last owner even when no player exists, then stops the player if it is
     * playing, releases it and clears the reference.
     */
    public static void releasePlayer() {
        mPlayingUrl = "";
        if (null != mLastCallBack) {
            mLastCallBack.onStop();
        }
        if (null != mPlayer) {
            try {
                if (isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
                mPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same teardown as releasePlayer but without the onStop notification.
     */
    public static void onlyReleasePlayer() {
        mPlayingUrl = "";
        if (null != mPlayer) {
            try {
                if (isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
                mPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the player throws, it is detached first, so the nested releasePlayer sees null and only
     * sends onStop. The detached instance is then released directly, and the method reports false.
     */
    public static boolean isPlaying() {
        try {
            if (null != mPlayer && mPlayer.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MediaPlayer player = mPlayer;
            mPlayer = null;
            releasePlayer();
            if (null != player) {
                player.release();
            }
        }

        return false;
    }

    public static String getPlayUrl() {
        return mPlayingUrl;
    }

    public void play(final Context context, String url) {
        try {
            // A null context or an empty URL is rejected with onErro on this instance's callback;
            // getPlayer returns false only when creating the player throws.
            if (context != null && !TextUtils.isEmpty(url)
                    && getPlayer(context, url)) {
                if (mPlayer != null) {
                    mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int what,
                                               int extra) {
                            releasePlayer();
                            return true;
                        }
                    });
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    AudioManager mgr = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    float volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mPlayer.setVolume(volume, volume);
                    // The URL is recorded before setDataSource, so if that call throws, the catch
                    // below runs releasePlayer, which clears it again.
                    mPlayingUrl = url;
                    mPlayer.setDataSource(url);
                    mPlayer.prepareAsync();
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts only if some callback owns the player, and that
                            // callback then receives onPlay.
                            if (mLastCallBack != null) {
                                mp.start();
                                mLastCallBack.onPlay();
                            }
                        }
                    });
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            releasePlayer();
                        }
                    });
                } else {
                    mCallBack.onErro();
                }
            } else {
                mCallBack.onErro();
            }
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * Context and URL are not used. The existing player is released first so that its previous
     * owner hears onStop before ownership passes to this instance's callback.
     */
    private boolean getPlayer(Context context, String url) {

        try {
            releasePlayer();
            mLastCallBack = mCallBack; 
            mPlayer = new AutoMediaPlayer(this);
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            return false;
        }

        return true;
    }

    /**
     * Returns 0 unless the player is currently playing, including while it is still preparing.
     */
    public int getDuration() {
        if (null != mPlayer && mPlayer.isPlaying()) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Has no effect before preparation finishes, since the looping flag is applied only to a
     * playing player.
     */
    public void setLoop(boolean isLoop) {
        if (null != mPlayer && mPlayer.isPlaying()) {
            mPlayer.setLooping(isLoop);
        }
    }

    /**
     * True when a player exists and this instance's callback is the same object as the last owner,
     * meaning this instance started the current player.
     */
    public boolean isRepetition() {
        if (null != mPlayer && mLastCallBack == mCallBack)
            return true;
        return false;
    }

    @Override
    public void onMediaFoucusChanged(int focusChange) {

        // Any loss of focus, including transient and duckable loss, ends playback; focus gains are
        // ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                releasePlayer();
                break;
            default:
                break;
        }

    }

    public void playWithLoop(Context context, String url, boolean isLoop) {
        try {
            if (context != null && !TextUtils.isEmpty(url)) {
                // Unlike play, this reuses an existing player instead of releasing it. No onStop
                // is sent, and mLastCallBack keeps the callback of whoever created the player,
                // which then receives onPlay.
                if (null == mPlayer) {
                    try {
                        mLastCallBack = mCallBack;
                        mPlayer = new AutoMediaPlayer(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        releasePlayer();
                    }
                }

                if (mPlayer != null) {
                    // reset returns a reused player to the idle state so a new data source can be
                    // set.
                    mPlayer.reset();
                    mPlayer.setLooping(isLoop);
                    mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int what,
                                               int extra) {
                            releasePlayer();
                            return true;
                        }
                    });
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    AudioManager mgr = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    float volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mPlayer.setVolume(volume, volume);
                    mPlayingUrl = url;
                    mPlayer.setDataSource(url);
                    mPlayer.prepareAsync();
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (mLastCallBack != null) {
                                mp.start();
                                mLastCallBack.onPlay();
                            }
                        }
                    });
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            releasePlayer();
                        }
                    });
                } else {
                    mCallBack.onErro();
                }
            } else {
                mCallBack.onErro();
            }
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * onStop comes from releasePlayer, onPlay comes after preparation starts playback, and onErro
     * comes when play or playWithLoop rejects its input.
     */
    public interface CallBack {
        void onStop();

        void onPlay();

        void onErro();
    }

}
