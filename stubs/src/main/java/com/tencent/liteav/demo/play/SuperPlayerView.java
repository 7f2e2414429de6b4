// Stand-in for the Tencent SuperPlayer demo's SuperPlayerView: plays the model's url with Android's
// VideoView (live RTMP/FLV pulls need the vendor engine and end in an error, leaving the state ended),
// and reports the play position every half second while playing, as the vendor player does.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1, PLAYMODE_FULLSCREEN = 2, PLAYMODE_FLOAT = 3;
    public static final int PLAYSTATE_PLAYING = 1, PLAYSTATE_PAUSE = 2, PLAYSTATE_END = 3, PLAYSTATE_LOADING = 4;

    /**
     * No on-screen controls exist in this view, so onShare and onClickSmallReturnBtn are never
     * called, and uploadPlayTime is called only when playback completes.
     */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickSmallReturnBtn();

        void onShare();

        void onPlayStart();

        void onVodPlayerComplete();

        void onVideoProgress(long current, long duration);

        void uploadPlayTime(String url, int seconds, boolean complete);
    }

    private final VideoView video;
    private OnSuperPlayerViewCallback callback;
    private int playMode = PLAYMODE_WINDOW;
    private int playState = PLAYSTATE_END;
    private String url;
    /** The play position (ms) when last paused, and the clock's time playing last went on (-1 when not playing). */
    private long position, playingSince = -1;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (callback != null) callback.onVideoProgress(position(), video.getDuration());
            postDelayed(this, 500);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(mp -> {
            playState = PLAYSTATE_PLAYING;
            if (callback != null) callback.onPlayStart();
        });
        video.setOnCompletionListener(mp -> {
            playState = PLAYSTATE_END;
            playing(false);
            if (callback != null) {
                callback.uploadPlayTime(url, video.getDuration() / 1000, true);
                callback.onVodPlayerComplete();
            }
        });
        video.setOnErrorListener((mp, what, extra) -> {
            playState = PLAYSTATE_END;
            playing(false);
            return true;
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        if (model == null || model.url == null || model.url.isEmpty()) return;
        url = model.url;
        playState = PLAYSTATE_LOADING;
        video.setVideoPath(url);
        video.start();
        playing(false);
        position = 0;
        playing(true);
    }

    private long position() {
        return playingSince < 0 ? position : position + SystemClock.uptimeMillis() - playingSince;
    }

    private void playing(boolean on) {
        position = position();
        playingSince = on ? SystemClock.uptimeMillis() : -1;
        removeCallbacks(progress);
        if (on) postDelayed(progress, 500);
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Only the mode is recorded and the callback told; the view's layout, controls and window are
     * not changed here, whereas the vendor view switches to fullscreen or a float window itself.
     */
    public void requestPlayMode(int mode) {
        if (mode == playMode) return;
        int old = playMode;
        playMode = mode;
        if (callback == null) return;
        if (mode == PLAYMODE_FULLSCREEN) callback.onStartFullScreenPlay();
        else if (old == PLAYMODE_FULLSCREEN) callback.onStopFullScreenPlay();
    }

    public void onPause() {
        if (playState == PLAYSTATE_PLAYING || playState == PLAYSTATE_LOADING) {
            video.pause();
            playState = PLAYSTATE_PAUSE;
            playing(false);
        }
    }

    public void onResume() {
        if (playState == PLAYSTATE_PAUSE) {
            video.start();
            playState = PLAYSTATE_PLAYING;
            playing(true);
        }
    }

    /** Audio courses: the cover shown behind the player while the sound plays. */
    public void setMusicBg(String coverUrl) {
        ImageView bg = new ImageView(getContext());
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bg, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Glide.with(bg).load(coverUrl).into(bg);
    }

    public void stopPlay() {
        playing(false);
        video.stopPlayback();
        playState = PLAYSTATE_END;
    }

    public void resetPlayer() {
        playing(false);
        video.stopPlayback();
        playState = PLAYSTATE_END;
    }

    public void release() {
        resetPlayer();
        callback = null;
    }
}
