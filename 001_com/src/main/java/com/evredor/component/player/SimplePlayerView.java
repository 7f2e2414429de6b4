/*
 * Wraps a muted live-stream player in a FrameLayout. The constructors inflate a layout and bind a
 * TXLivePlayer to the TXCloudVideoView found in it. The public methods then forward play, pause,
 * resume and release calls to that one player.
 */
package com.evredor.component.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evredor.R;
import com.tencent.liteav.demo.play.utils.TCUrlUtil;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 简易播放器
 */

public class SimplePlayerView extends FrameLayout {

    private Context context;

    private TXCloudVideoView videoView;

    private TXLivePlayer livePlayer;

    public SimplePlayerView(Context context) {
        this(context, null);
    }

    public SimplePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this view, so initView
        // can find video_view inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_simple_player_view, this);
        initView(root);
    }

    private void initView(View root) {
        videoView = root.findViewById(R.id.video_view);
        livePlayer = new TXLivePlayer(context);
        livePlayer.setPlayerView(videoView);
        // Playback starts silenced and filling the view, and nothing in this class unmutes it.
        livePlayer.setMute(true);
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
    }

    /**
     * Picks the play type from the URL. A URL that matches neither the RTMP check nor the FLV
     * check is ignored, so nothing plays.
     */
    public void startPlay(String url) {
        if (TCUrlUtil.isRTMPPlay(url)) {
            livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        } else if (TCUrlUtil.isFLVPlay(url)) {
            livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        }
    }

    public void resume() {
        livePlayer.resume();
    }

    public void pause() {
        livePlayer.pause();
    }

    public void release() {
        livePlayer.stopPlay(true);
        videoView.onDestroy();
    }
}
