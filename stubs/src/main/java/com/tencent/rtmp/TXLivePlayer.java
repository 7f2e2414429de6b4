// Stand-in for Tencent LiteAV's TXLivePlayer: there is no live-stream engine, so streams are accepted
// and tracked but nothing is pulled or rendered.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    private TXCloudVideoView view;
    private boolean mute;
    private int renderMode;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** 0 when started; -1 for an empty url. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        url = playUrl;
        playing = true;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
