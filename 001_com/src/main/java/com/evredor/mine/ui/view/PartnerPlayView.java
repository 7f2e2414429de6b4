/*
 * A compound view that plays an audio URL and shows an animated icon while the sound plays. play
 * hands the URL to an AudioPlayUtils helper, which calls back onPlay, onStop or onErro. Each
 * callback posts to the view to start or reset the frame animation and passes the event to the
 * optional onRecordListener. Playback state comes from static AudioPlayUtils methods, so isPlaying
 * and the attach check compare the URL that is playing now with the soundUrl set on this view.
 * stop releases the shared player and resets the icon.
 */
package com.evredor.mine.ui.view;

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

public class PartnerPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private View llPlay;
    private ImageView imgPlay;

    private AudioPlayUtils helper;

    private AnimationDrawable animationDrawable;

    private String soundUrl;

    private onRecordListener onRecordListener;

    public PartnerPlayView(Context context) {
        this(context, null);
    }

    public PartnerPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartnerPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_partner_play_view, this);
        llPlay = inflate.findViewById(R.id.llPlay);
        imgPlay = inflate.findViewById(R.id.img_play);
        helper = new AudioPlayUtils(this);
        // The frame animation is used as the icon; stopPlayingAnim selects frame 0 so that an idle
        // view shows the first frame.
        animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_partner_play);
        imgPlay.setImageDrawable(animationDrawable);
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    /**
     * Instead of setting the view's own background, this tints the background of the inner play
     * container with SRC_IN, which keeps its shape and replaces its color.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        llPlay.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
    }

    public void setImageDrawable(AnimationDrawable drawable) {
        animationDrawable = drawable;
        imgPlay.setImageDrawable(animationDrawable);
    }

    /**
     * True only when the shared player is playing and its URL equals this view's soundUrl, so
     * audio started by another view does not count.
     */
    public boolean isPlaying(){
        return helper != null && AudioPlayUtils.isPlaying() && AudioPlayUtils.getPlayUrl().equals(soundUrl);
    }

    /**
     * When offline it shows a network-failed toast and returns. A null or empty sound is skipped
     * with no message. The sound passed in is played, not the stored soundUrl.
     */
    public void play(String sound) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(sound)) {
            helper.play(getContext(), sound);
        }
    }

    /**
     * Releases the shared static player, so this stops whatever is playing, not only this view's
     * sound.
     */
    public void stop() {
        AudioPlayUtils.releasePlayer();
        stopPlayingAnim();
    }

    public void startPlayingAnim() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void stopPlayingAnim() {
        if (animationDrawable != null) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    /**
     * On reattach the animation resumes only if the helper reports repetition and the shared
     * player is still playing this view's URL; in every other case the icon is reset to its first
     * frame.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (helper.isRepetition()) {
            if (AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
                startPlayingAnim();
                return;
            }
        }
        stopPlayingAnim();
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

    /**
     * Player callbacks are posted to the view's queue, so the animation and the listener calls run
     * on the UI thread.
     */
    @Override
    public void onPlay() {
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

    public void setOnRecordListener(PartnerPlayView.onRecordListener l) {
        onRecordListener = l;
    }

    public interface onRecordListener {

        void onAudioStart();

        void onAudioStop();

        void onAudioError();
    }
}
