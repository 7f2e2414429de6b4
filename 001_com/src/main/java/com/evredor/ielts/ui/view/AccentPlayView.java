/*
 * Shows a tappable play icon whose image is a frame animation, plays soundUrl through
 * AudioPlayUtils on a tap, and runs the animation while that player reports playback.
 * AudioPlayUtils calls back onPlay, onStop and onErro on this view; each posts work to the UI
 * thread that starts or resets the animation and forwards the event to the optional
 * onRecordListener. Attaching to a window restarts the animation only if the shared player is
 * still on this view's URL, and detaching resets it. A tap does nothing until setSoundUrl has
 * given a non-empty URL.
 */
package com.evredor.ielts.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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

public class AccentPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    /**
     * Static, so it is shared by every AccentPlayView: a tap on one view within 600 ms of an
     * accepted tap on any other view is ignored.
     */
    private static long lastClick = 0;
    private AudioPlayUtils helper;
    private onRecordListener onRecordListener;
    private ImageView imgPlay;
    private String soundUrl;
    private AnimationDrawable animationDrawable;

    public AccentPlayView(Context context) {
        this(context, null);
    }

    public AccentPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccentPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_accent_play_view, this);

        imgPlay = contentView.findViewById(R.id.img_play);
        helper = new AudioPlayUtils(this);

        // The resource must be an AnimationDrawable, otherwise the cast on the next line throws
        // during construction.
        Drawable baseDraw = context.getResources().getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        animationDrawable = (AnimationDrawable)baseDraw;
        imgPlay.setImageDrawable(animationDrawable);

        // soundUrl is read when the tap happens, so setSoundUrl may be called after construction
        // or changed later.
        contentView.setOnClickListener(v -> play(soundUrl));
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    @Override
    public void setBackgroundColor(int color) {
        imgPlay.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setImageDrawable(AnimationDrawable drawable) {
        this.animationDrawable = drawable;
        imgPlay.setImageDrawable(animationDrawable);
    }

    /**
     * True only when the shared player is playing and its current URL equals this view's soundUrl,
     * so another view's playback does not count.
     */
    public boolean isPlaying() {
        return helper != null
                && AudioPlayUtils.isPlaying()
                && AudioPlayUtils.getPlayUrl().equals(soundUrl);
    }

    /**
     * Checks run in order: network, empty url, then the 600 ms debounce. For example, accepted
     * taps at 1000 ms and 1400 ms leave the second ignored (400 < 600), while a tap at 1700 ms is
     * accepted (700 >= 600).
     */
    public void play(String url) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));

        } else if (!TextUtils.isEmpty(url)) {
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // When helper reports isRepetition, the tap releases the shared player instead of
            // starting playback.
            boolean repetition = helper.isRepetition();
            if (repetition) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(getContext(), url);
            }
        }
    }

    public void stop() {
        AudioPlayUtils.releasePlayer();
        stopPlayingAnim();
    }

    private void startPlayingAnim() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void stopPlayingAnim() {
        if (animationDrawable != null) {
            // Rewinds to frame 0 before stopping, so the idle icon shows the first frame rather
            // than wherever the animation paused.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (helper.isRepetition() && AudioPlayUtils.isPlaying()
                && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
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
        // Posted so the animation and listener run on this view's UI thread, whichever thread the
        // player calls back on.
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

    public void setOnRecordListener(AccentPlayView.onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public interface onRecordListener {
        void onAudioStart();
        void onAudioStop();
        void onAudioError();
    }
}
