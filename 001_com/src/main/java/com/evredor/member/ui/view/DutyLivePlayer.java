/*
 * Shows either a live player or a cover image on a card, where state 1 means live. setData stores
 * the state and URLs, then starts playback or loads the cover. As a LifecycleObserver registered
 * on a host Lifecycle, the card pauses and resumes the player on pause and resume, and releases it
 * on destroy. Nothing happens on these events until setData has run, and pause and resume only act
 * while live.
 */
package com.evredor.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evredor.R;
import com.evredor.component.player.SimplePlayerView;
import com.evredor.utils.ImageLoader;

/**
 * 个人中心 - 在线直播播放器
 */
public class DutyLivePlayer extends CardView implements LifecycleObserver {

    // 播放器
    private SimplePlayerView simplePlayerView;
    // 封面
    private ImageView imageCover;

    // 直播状态
    private int state;
    // 直播封面
    private String coverUrl;
    // 直播地址
    private String livePullUrl;

    private boolean initialized;

    private Context context;

    public DutyLivePlayer(Context context) {
        this(context, null);
    }

    public DutyLivePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DutyLivePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_duty_live_player, this);
        initView(view);
    }


    private void initView(View view) {
        simplePlayerView = view.findViewById(R.id.simplePlayerView);
        imageCover = view.findViewById(R.id.imageCover);
    }


    public void setData(int state, String coverUrl, String livePullUrl) {
        // needLive still reads the old state here, so a card that was live and is switching away
        // is paused before the fields change.
        if (needLive() && state != 1) {
            simplePlayerView.pause();
        }
        this.state = state;
        this.coverUrl = coverUrl;
        this.livePullUrl = livePullUrl;
        updateView();
        // Set only after the first update, so lifecycle events that arrive before any data leave
        // the player untouched.
        initialized = true;
    }

    private void updatePlayerVisibility() {
        simplePlayerView.setVisibility(state == 1 ?
                View.VISIBLE : View.GONE);
    }

    private void updateView() {
        updatePlayerVisibility();
        if (state != 1) {
            // The cover image is loaded only in non-live states.
            ImageLoader.show(context, coverUrl, R.color.transparent, R.color.transparent, imageCover);

        } else {
            // Each call with state 1 starts playback again, even when the URL is unchanged.
            simplePlayerView.startPlay(livePullUrl);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startPlay() {
        // 播放器每次页面恢复都重新播放
        if (needLive()) {
            simplePlayerView.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopPlay() {
        if (needLive()) {
            simplePlayerView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void releasePlay() {
        // Release depends only on whether data was ever set, so a player that has since gone
        // offline is still released.
        if (initialized) {
            simplePlayerView.release();
        }
    }

    /**
     * Pause and resume only apply after data has been set and while the state is live.
     */
    private boolean needLive() {
        // 数据已设置且当前直播已开始时，播放器才跟随Activity或者fragment的生命周期
        return initialized && (state == 1);
    }

}
