/*
 * Plays dictionary audio for subclasses through the shared AudioPlayController, and observes
 * AudioPlayStateManager from doInit until doDestroy. A play tap first checks the network, then
 * stops anything already playing. It then starts the tapped URL, unless that URL was the one
 * playing, so a second tap on the same URL acts as stop. The playback callbacks are empty here for
 * subclasses to override.
 */
package com.evredor.dictionary.ui.activity;

import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

/**
 *
 * 基类--音频播放
 */
public abstract class BaseDictionaryActivity extends BaseActivity
        implements IPlayerClickListener,
        AudioPlayStateManager.Observer {

    /**
     * The last started player and URL are always set together in clickPlayer. They are read back
     * there to tell a repeat tap from a new one.
     */
    protected BasePlayerView currentPlayer;
    protected String currentAudioUrl;
    protected AudioPlayController audioPlayController;


    @Override
    public void doInit() {
        audioPlayController = AudioPlayController.getAudioPlayController();
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    public void doDestroy() {
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    /**
     * 点击播放按钮
     *
     * @param playerView   播放控件
     * @param audioUrl     音频地址
     */
    @Override
    public void clickPlayer(BasePlayerView playerView, String audioUrl, boolean onlyDownload) {

        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        // Example: URL A is playing and A is tapped again, so playback stops and the method
        // returns. If B is tapped instead, A is stopped and B is prepared and started.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            resetPlayer(playerView);
            if (currentAudioUrl.equals(audioUrl)) {
                return;
            }
        }

        currentPlayer = playerView;
        currentAudioUrl = audioUrl;
        audioPlayController.onPrepare(audioUrl, onlyDownload);
        audioPlayController.start();
        currentPlayer.setCurrentPlayer(true);
    }

    @Override
    public void resetPlayer(BasePlayerView playerView) {
        audioPlayController.stop();
    }

    @Override
    public void playEnded(String audioUrl) {

    }

    @Override
    public void obtainedDuration(boolean useWholeDuration, String audioUrl, long duration, float playSpeed) {

    }

}
