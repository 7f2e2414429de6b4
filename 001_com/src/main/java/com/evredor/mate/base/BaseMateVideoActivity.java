/*
 * Base activity for pages that play a video and can add the shown item to a collection. doInit
 * reads the user and lets the subclass set its layout. It then finds the shared player, status
 * container and bottom bar, registers itself as the player's callback, and hands over to
 * getIntentData. Playback goes through setPlayerLivingState. It asks the subclass to recompute
 * isPlayPower first and plays only when that is true; refashVideo starts the default video when
 * permission has just been gained. Lifecycle calls pause, resume or release the player, and the
 * end of a video asks the subclass for the next one.
 */
package com.evredor.mate.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.view.toast.CustomToast;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

/**
 * 外教课程/专辑播放页基类：播放器、播放权限、收藏、多状态容器；子类给出布局、数据和选集
 */
public abstract class BaseMateVideoActivity extends BaseMultiStatusActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Looked up in doInit and null before that, which is why the lifecycle methods check it.
     */
    protected SuperPlayerView superPlayerView;
    protected TextView tvListTitle;
    /**
     * Set by the subclass; its selected state stands for "collected" and is what collect reads.
     */
    protected ImageView ivCollection;
    /** 当前播放的内容 */
    protected MateRecommendEntity.DataDTO.ListDTO listDTO;
    /** 从外部带入的起播位置（毫秒） */
    protected long time;
    /** 是否有播放权限 */
    protected boolean isPlayPower;
    /**
     * Read once in doInit; collect sends its user id with each request.
     */
    protected User user;
    private View bottomBar;
    /**
     * Copied from the icon at each click, then flipped only when the server call succeeds.
     */
    private boolean isCollected;

    /**
     * Runs first in doInit so the views looked up right after it exist.
     */
    protected abstract void setContentView();

    /** 读取 intent 并初始化子类的视图 */
    protected abstract void getIntentData();

    protected abstract void playDefaultVideo();

    /**
     * Expected to set isPlayPower; setPlayerLivingState and refashVideo read the field right after
     * calling it.
     */
    protected abstract void refashPlayPower();

    /** 当前一集播完后播下一集 */
    protected abstract void playNextReplayVideo();

    @Override
    public void doInit() {
        user = KuyuApplication.getUser_2();
        setContentView();
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        superPlayerView = findViewById(R.id.superVodPlayerView);
        // Routes full-screen changes, the small return button and video completion to the
        // overrides below.
        superPlayerView.setPlayerViewCallback(this);
        bottomBar = findViewById(R.id.bottom_bar);
        // Runs last, once the player exists, so the subclass may start playback from here.
        getIntentData();
    }

    @Override
    public void genLogJson() {

    }

    protected void showBottomBar() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    protected void hideBottomBar() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * 有播放权限时播放给定地址
     */
    protected void setPlayerLivingState(String url) {
        refashPlayPower();
        // Without permission the player is left untouched.
        if (!isPlayPower) {
            return;
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        superPlayerView.playWithModel(model);
    }

    /**
     * 会员信息更新后（BaseActivity 收到刷新消息）：重新判断播放权限，刚获得权限时播放当前内容
     */
    public void refashVideo() {
        // Only a change from false to true starts the default video; true before and after does
        // not restart what is already playing.
        boolean couldPlay = isPlayPower;
        refashPlayPower();
        if (!couldPlay && isPlayPower) {
            playDefaultVideo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivCollection && listDTO != null) {
            collect();
        }
    }

    private void collect() {
        // Example: the icon is selected, so the cancel call is made; on success isCollected
        // becomes false and the icon is deselected.
        isCollected = ivCollection.isSelected();
        HttpCallback<GeneralEntity> callback = new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                // A reply that arrives after the page began closing leaves the views alone.
                if (isFinishing()) {
                    return;
                }
                isCollected = !isCollected;
                ivCollection.setSelected(isCollected);
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        };
        if (isCollected) {
            ApiManager.cancelCollectAlbum(user.getUserId(), listDTO.getCode(), callback);
        } else {
            ApiManager.collectAlbum(user.getUserId(), listDTO.getCode(), callback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a paused player is resumed, so one that never started stays stopped.
        if (superPlayerView != null && superPlayerView.getPlayState() == SuperPlayerView.PLAYSTATE_PAUSE) {
            superPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In float mode the player keeps playing while the page is paused.
        if (superPlayerView != null && superPlayerView.getPlayMode() != SuperPlayerView.PLAYMODE_FLOAT) {
            superPlayerView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from full screen returns to the window mode instead of leaving the page.
        if (superPlayerView != null && superPlayerView.getPlayMode() == SuperPlayerView.PLAYMODE_FULLSCREEN) {
            superPlayerView.requestPlayMode(SuperPlayerView.PLAYMODE_WINDOW);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void doDestroy() {
        if (superPlayerView != null) {
            superPlayerView.release();
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        hideBottomBar();
    }

    @Override
    public void onStopFullScreenPlay() {
        // After full screen the bottom bar comes back only for a user without play permission.
        if (!isPlayPower) {
            showBottomBar();
        }
    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onVodPlayerComplete() {
        playNextReplayVideo();
    }

    @Override
    public void onVideoProgress(long current, long duration) {

    }

    @Override
    public void uploadPlayTime(String url, int seconds, boolean complete) {

    }
}
