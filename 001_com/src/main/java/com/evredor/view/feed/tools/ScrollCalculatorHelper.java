/*
 * Chooses which feed video to autoplay once a RecyclerView stops scrolling. onScroll must supply
 * the visible count first, and an idle state then makes playVideo pick the first fully visible
 * player with id playId in a video or forward holder. If that player is in a restartable state, a
 * PlayRunnable is posted after 400 ms, which re-checks its on-screen position and starts it only
 * on Wi-Fi.
 */
package com.evredor.view.feed.tools;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.utils.NetUtil;
import com.evredor.view.feed.FeedForwardView;
import com.evredor.view.feed.FeedVideoView;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.feed.holder.ForwardHolder;
import com.evredor.view.feed.holder.VideoHolder;

public class ScrollCalculatorHelper {

    private int playId;
    private int rangeBottom;
    private int rangeTop;
    /**
     * The single pending start, which playVideo replaces or cancels.
     */
    private PlayRunnable runnable;

    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this helper.
     */
    private Handler playHandler = new Handler();

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(recyclerView);
        }
    }

    public void onScroll(RecyclerView recyclerView, int first, int last, int visibleCount) {
        // Returns early when the first position is unchanged, so last and visibleCount keep the
        // values from the last call in which first changed.
        if (firstVisible == first) return;
        firstVisible = first;
        lastVisible = last;
        this.visibleCount = visibleCount;
    }

    private void playVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        MyJZVideoPlayer targetJzvd = null;

        boolean played = false;
        // Walks layout children by index, bounded by the stored visibleCount rather than the live
        // child count, and skips missing children.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager.getChildAt(i) == null)
                continue;
            RecyclerView.ViewHolder view = recyclerView.getChildViewHolder(layoutManager.getChildAt(i));

            if (view instanceof VideoHolder) {
                FeedVideoView feedVideoView = ((VideoHolder) view).feedVideoView;
                if (feedVideoView.findViewById(playId) == null)
                    continue;
                // targetJzvd keeps the last player found even when it is not fully visible, but
                // played then stays false, so nothing is scheduled.
                targetJzvd = feedVideoView.findViewById(playId);

                Rect rect = new Rect();
                targetJzvd.getLocalVisibleRect(rect);
                int videoHeight = targetJzvd.getHeight();
                // Fully visible means the local visible rect spans the whole height: a 400-high
                // player needs top 0 and bottom 400, and if 50 is clipped at the top, rect.top is
                // 50 and the scan moves on.
                if (rect.top == 0 && rect.bottom == videoHeight) {//判断完全是否显示
                    // 仅在未播放、出错、播放完成或暂停状态时才重新播放
                    if((targetJzvd.currentState == 0 || targetJzvd.currentState == 7)
                            || targetJzvd.currentState == 6
                            || targetJzvd.currentState == 5){
                        played = true;
                    }
                    // The first fully visible player ends the scan even when its state blocks a
                    // restart.
                    break;
                }
            } else if (view instanceof ForwardHolder) {
                FeedForwardView feedVideoView = ((ForwardHolder) view).feedForwardView;
                if (feedVideoView.findViewById(playId) == null)
                    continue;
                targetJzvd = feedVideoView.findViewById(playId);

                Rect rect = new Rect();
                targetJzvd.getLocalVisibleRect(rect);
                int videoHeight = targetJzvd.getHeight();
                if (rect.top == 0 && rect.bottom == videoHeight) {//判断完全是否显示
                    if((targetJzvd.currentState == 0 || targetJzvd.currentState == 7)
                            || targetJzvd.currentState == 6
                            || targetJzvd.currentState == 5){
                        played = true;
                    }
                    break;
                }
            }
        }

        // A pending start is always cancelled, and a new one is posted only when the target
        // differs from the pending one.
        if (targetJzvd != null && played) {
            if (runnable != null) {
                MyJZVideoPlayer temp = runnable.jzVideoPlayerStandard;
                playHandler.removeCallbacks(runnable);
                runnable = null;
                if(temp == targetJzvd){
                    return;
                }
            }
            runnable = new PlayRunnable(targetJzvd);
            playHandler.postDelayed(runnable, 400);
        }
    }

    private void startPlayLogic(MyJZVideoPlayer jzVideoPlayerStandard, Context context) {
        if (NetUtil.isNetworkOk(context)) {
            if (NetUtil.isWifi(context)) {
                jzVideoPlayerStandard.startVideo();
            }
        }
    }

    private class PlayRunnable implements Runnable {
        MyJZVideoPlayer jzVideoPlayerStandard;

        public PlayRunnable(MyJZVideoPlayer jzVideoPlayerStandard) {
            this.jzVideoPlayerStandard = jzVideoPlayerStandard;
        }

        @Override
        public void run() {
            if (jzVideoPlayerStandard == null) {
                return;
            }

            int location[] = new int[2];
            jzVideoPlayerStandard.getLocationOnScreen(location);

            int height = jzVideoPlayerStandard.getHeight();
            // Uses the player's centre in screen coordinates: a top of 300 and a height of 400
            // give y = 500, which passes for a range of 200 to 1200.
            int y = location[1] + height / 2;

            boolean satisfyMetadata = y >= rangeTop && y <= rangeBottom;
            if (satisfyMetadata) {
                //当前要播放的视频,满足播放的前端必要条件

                startPlayLogic(jzVideoPlayerStandard, jzVideoPlayerStandard.getContext());
                // play it if allow
            }
        }
    }
}
