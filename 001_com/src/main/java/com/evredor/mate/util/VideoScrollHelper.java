/*
 * Starts list video autoplay once a RecyclerView stops scrolling. onScroll must be fed the first
 * and last visible item positions so that visibleItemCount stays current. On idle,
 * onScrollStateChanged scans that many attached children for the first
 * MateHomeAdapter.VideoViewHolder whose player is fully visible. If that player is in a start-able
 * state, a PlayRunnable is posted 400 ms later and replaces any pending one. The runnable starts
 * the video only when the network is reachable and on Wi-Fi.
 */
package com.evredor.mate.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.mate.adapter.MateHomeAdapter;
import com.evredor.mate.view.MateVideoPlayer;
import com.evredor.utils.NetUtil;

import cn.jzvd.Jzvd;

public class VideoScrollHelper {
    /**
     * The single pending play task, kept so that a newer idle event can cancel it before it fires.
     */
    private PlayRunnable runnable;
    /**
     * Starts at -1 so that the first onScroll call always records a range.
     */
    private int firstVisiblePosition = -1;
    /**
     * Number of children scanned in playVideo; it stays 0 until onScroll runs, so an idle event
     * before that plays nothing.
     */
    private int visibleItemCount = 0;
    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that creates this
     * helper.
     */
    private Handler playHandler = new Handler();

    public VideoScrollHelper() {
    }

    /**
     * Only SCROLL_STATE_IDLE acts; dragging and settling are ignored, so autoplay waits until the
     * list comes to rest.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                playVideo(recyclerView);
                break;
        }
    }

    public void onScroll(int firstVisibleItem, int lastVisibleItem) {
        // The count is updated only when the first position changes; if only the last position
        // moves, the previous count is kept.
        if (firstVisiblePosition == firstVisibleItem) {
            return;
        }
        firstVisiblePosition = firstVisibleItem;
        // The range is inclusive: first 3 and last 5 give 3 items.
        visibleItemCount = lastVisibleItem - firstVisibleItem + 1;

    }


    private void playVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        MateVideoPlayer videoPlayer = null;

        boolean canScroll = false;
        // i is a child index of the layout manager, not an adapter position; null children are
        // skipped when fewer views are attached than the count.
        for (int i = 0; i < visibleItemCount; i++) {
            if(manager.getChildAt(i) == null){
                continue;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(manager.getChildAt(i));
            if (!(holder instanceof MateHomeAdapter.VideoViewHolder)) {
                continue;
            }
            MateVideoPlayer tempVideo = ((MateHomeAdapter.VideoViewHolder)holder).videoPlayer;
            Rect videoRect = new Rect();
            tempVideo.getLocalVisibleRect(videoRect);
            int videoHeight = tempVideo.getHeight();
            // A player counts as fully visible only when its local visible rect runs from 0 to its
            // full height; a 300-pixel player clipped at the bottom gives bottom under 300 and is
            // passed over.
            if (videoRect.top == 0 && videoRect.bottom == videoHeight) {
                // 可自动播放的状态值
                canScroll = tempVideo.currentState == Jzvd.CURRENT_STATE_NORMAL
                        || tempVideo.currentState == Jzvd.CURRENT_STATE_ERROR
                        || tempVideo.currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE
                        || tempVideo.currentState == Jzvd.CURRENT_STATE_PAUSE;
                // The scan stops at the first fully visible player even when its state rules out
                // playing, so a later fully visible player is not tried.
                videoPlayer = tempVideo;
                break;
            }
        }
        if (videoPlayer == null || !canScroll) {
            return;
        }

        //取消待执行的播放任务
        if (runnable != null) {
            playHandler.removeCallbacks(runnable);
            runnable = null;
        }


        runnable = new PlayRunnable(videoPlayer);
        // A later idle event that finds a playable video removes this task before posting its own;
        // one that finds none leaves it pending.
        playHandler.postDelayed(runnable, 400);

    }

    /**
     * The video starts only when NetUtil reports both a working network and Wi-Fi; otherwise it is
     * left as it is.
     */
    private void startPlayLogic(MateVideoPlayer videoPlayer,Context context) {
        if(NetUtil.isNetworkOk(context) && NetUtil.isWifi(context)){
            videoPlayer.startVideo();
        }
    }

    /**
     * Holds the player chosen at post time; the context is taken from that player's view when the
     * task runs.
     */
    private class PlayRunnable implements Runnable {

        MateVideoPlayer jzVideoPlayerStandard;

        public PlayRunnable(MateVideoPlayer jzVideoPlayerStandard) {
            this.jzVideoPlayerStandard = jzVideoPlayerStandard;
        }

        @Override
        public void run() {
            if (jzVideoPlayerStandard!=null) {
                startPlayLogic(jzVideoPlayerStandard,jzVideoPlayerStandard.getContext());
            }
        }
    }

}
