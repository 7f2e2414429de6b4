/*
 * A tappable play button that plays one audio URL through AudioPlayUtils and animates its icon
 * while playback runs. Taps on the view or the icon call play with the stored soundUrl. play
 * checks the network, an empty URL and a 600 ms class-wide debounce before it starts or releases
 * the player. AudioPlayUtils reports back through onPlay, onStop and onErro, which start or reset
 * the frame animation on the UI thread and notify an optional onRecordListener.
 */
package com.evredor.ielts.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class IeltsPlayView extends LinearLayout implements AudioPlayUtils.CallBack {
    private ImageView imgPlay;
    private AudioPlayUtils helper;
    private AnimationDrawable animationDrawable;
    private String soundUrl;
    /**
     * Static, so the 600 ms debounce in play is shared by every IeltsPlayView. A tap accepted at
     * 1000 ms on one view blocks taps on any other until 1600 ms.
     */
    private static long lastClick;

    public IeltsPlayView(Context context) {
        this(context,null);
    }

    public IeltsPlayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IeltsPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_ielts_play_view, this);

        imgPlay = (ImageView) mView.findViewById(R.id.img_play);
        helper = new AudioPlayUtils(this);
        animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);
        // Both targets read soundUrl at tap time, so setSoundUrl may be called after construction.
        mView.setOnClickListener(v -> play(soundUrl));
        imgPlay.setOnClickListener(v -> play(soundUrl));
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    @Override
    public void setBackgroundColor(int color) {
        imgPlay.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setImageDrawable(AnimationDrawable ad) {
        this.animationDrawable = ad;
        imgPlay.setImageDrawable(animationDrawable);
    }

    public void play(String url) {
        // The checks run in order: offline shows a toast, an empty or null URL returns silently,
        // then the debounce applies. lastClick is updated only when all three pass, so a rejected
        // tap does not extend the window.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastClick < 600){
            return;
        }
        lastClick = now;
        // When helper.isRepetition() is true, the shared static player is released instead of play
        // being called.
        if (helper.isRepetition()){
            AudioPlayUtils.releasePlayer();
        } else {
            helper.play(getContext(), url);
        }
    }

    public void stop() {
        AudioPlayUtils.releasePlayer();
        stopPlayingAnim();
    }

    private void startPlayingAnim() {
        if(animationDrawable!=null){
            animationDrawable.start();
        }
    }

    private void stopPlayingAnim() {
        if(animationDrawable!=null){
            // Selecting frame 0 before stopping leaves the icon on its first frame rather than
            // wherever the animation paused.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation resumes only if the static player is playing this view's own URL; playback
        // from any other URL leaves this icon reset.
        if (helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
            startPlayingAnim();
        } else {
            stopPlayingAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            stopPlayingAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // post runs the work on the view's UI thread queue, so the drawable and the listener are
        // touched there whichever thread AudioPlayUtils calls from.
        post(() -> {
            startPlayingAnim();
            if (onRecordListener != null) {
                onRecordListener.onAudioStart();
            }
        });
    }

    @Override
    public void onStop() {
        post(() -> {
            if (animationDrawable != null) {
                stopPlayingAnim();
            }
            if (onRecordListener != null) {
                onRecordListener.onAudioStop();
            }
        });
    }

    @Override
    public void onErro() {
        post(() -> {
            if (animationDrawable != null) {
                stopPlayingAnim();
            }
            if (onRecordListener != null) {
                onRecordListener.onAudioError();
            }
        });
    }

    private onRecordListener onRecordListener;

    public interface onRecordListener {
        void onAudioStart();
        void onAudioStop();
        void onAudioError();
    }

    public void setOnRecordListener(IeltsPlayView.onRecordListener mOnRecordListener) {
        onRecordListener = mOnRecordListener;
    }
}
