/*
 * Wraps the base video player for feed rows so that sound follows the screen mode: in a row a
 * prepared video plays muted, and in fullscreen it plays at full volume. setUp shows or hides the
 * title by mode, and onPrepared and the fullscreen transition methods set the volume on the shared
 * media interface. In fullscreen, startVideo and onAutoCompletion take their own path instead of
 * the parent's. The volume goes through the single JZMediaManager.instance(), so these calls act
 * on whatever that manager is currently playing.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

import com.evredor.view.video.MyBaseVideoPlayer;

/**
 * Using for Video Feed
 */
public class MyJZVideoPlayer extends MyBaseVideoPlayer {

    public MyJZVideoPlayer(Context context) {
        super(context);
    }

    public MyJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, int screen) {
        // The single-URL form passes an empty objects value, so both string overloads end in the
        // JZDataSource version below.
        setUp(new JZDataSource(url, ""), screen);
    }

    @Override
    public void setUp(String url, String objects, int screen) {
        setUp(new JZDataSource(url, objects), screen);
    }


    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // This check comes after super.setUp, so currentScreen already holds the new mode. The
        // title is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Volume is set once preparation finishes: 0, 0 for a player in a row and 1, 1 for a
        // fullscreen player.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
        } else {
            JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Entering fullscreen unmutes right away, without waiting for another onPrepared.
        JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        // When playback is moved back onto this player, it goes back to mute.
        JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
    }

    /**
     * 全屏时直接准备播放，不走父类的启动流程
     */
    @Override
    public void startVideo() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            initTextureView(); //为视频内容实例化了一个TextureView
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Transient focus on the music stream is requested and the window is kept awake before
            // the data source and list position are handed to the manager.
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(jzDataSource);
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        }else {
            super.startVideo();
        }
    }

    @Override
    public void onAutoCompletion() {
        // In fullscreen only the completed state is entered, and super.onAutoCompletion is not
        // called.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }
    }

}
