/*
 * A tappable play chip that streams one sound URL through an AudioPlayUtils helper and mirrors
 * playback with a frame animation on its icon. Taps on the chip, its text or its icon all go to
 * play, which checks the network, drops taps that come within 600 ms of the last accepted one, and
 * hands the URL to the helper. The helper reports back through onPlay, onStop and onErro. Those
 * calls are posted to the view's queue, where they start or rewind the animation and forward the
 * event to an optional listener. setSoundUrl must be called before a tap can play anything.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class BrainwashAndFollowPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private ImageView imgPlay;
    private TextView tvPlay;
    private LinearLayout llRoot;
    private AudioPlayUtils helper;
    private AnimationDrawable animationDrawable;
    /**
     * Static, so the 600 ms tap window is shared by every instance of this class in the process:
     * an accepted tap on one chip blocks taps on any other chip for that time.
     */
    private static long lastClick = 0;
    private String soundUrl;
    /**
     * Optional; while null, playback events only drive the icon animation.
     */
    private onRecordListener onRecordListener;


    public BrainwashAndFollowPlayView(Context context) {
        this(context, null);
    }

    public BrainwashAndFollowPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrainwashAndFollowPlayView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this as root, so view is this container itself, and the click listener set
        // on it below covers taps anywhere on the chip.
        View view = inflater.inflate(R.layout.layout_brainwash_and_follow_play, this);

        imgPlay = view.findViewById(R.id.img_play);
        tvPlay = findViewById(R.id.tv_play);
        llRoot = view.findViewById(R.id.ll_root);
        CommonBindingAdapter.setTypefaceBold115Or55(tvPlay, 65);
        helper = new AudioPlayUtils(this);

        // The drawable instance is kept in a field so that start, stop and selectDrawable act on
        // the exact drawable the icon displays.
        animationDrawable = (AnimationDrawable) getContext().getResources()
                .getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        tvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
    }

    public void setSoundUrl(String url) {
        this.soundUrl = url;
    }


    public void setText(String text, String trainTxt) {
        // Builds a styled span from the recognition result for text against trainTxt, using the
        // current user's last language code, so tvPlay shows the marked-up comparison rather than
        // raw text.
        SpannableString stringText = LanguageEvaluatingUtil.getStudyChatSpanString(LanguageEvaluatingUtil
                .getIatResult(KuyuApplication.getUser_2().getLastLanCode(), text, trainTxt));
        tvPlay.setText(stringText ,TextView.BufferType.SPANNABLE);
    }

    public void setText(String text) {
        // Sets a 5 dp left margin on tvPlay's existing layout params object in place before
        // showing the plain text.
        LayoutParams params = (LayoutParams) tvPlay.getLayoutParams();
        params.leftMargin = DensityUtils.dp2px(getContext(), 5);
        tvPlay.setText(text);
    }

    public void play(String url) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        // Null or empty URLs are ignored silently. Example: after an accepted tap at t=1000 ms, a
        // tap at 1400 ms gives 400 < 600 and is dropped, while a tap at 1700 ms passes and becomes
        // the new lastClick.
        if (!TextUtils.isEmpty(url)) {
            if (System.currentTimeMillis() - lastClick < 600) {
            } else {
                lastClick = System.currentTimeMillis();
                helper.play(getContext(), url);
            }
        }
    }

    private void startPlaying() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Rewinds to frame 0 before stopping, so the icon rests on its first frame rather than on
     * whichever frame was showing.
     */
    private void resetApngDrawable1() {
        if (animationDrawable != null) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    private void setDefaultIcon() {
        resetApngDrawable1();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On re-attach, for example a recycled row, the animation resumes only if the helper
        // reports repetition, the shared player is playing, and its URL equals this view's URL.
        // TextUtils.equals treats two nulls as equal. Every other case resets the icon to its
        // first frame.
        if (helper.isRepetition()
                &&
                AudioPlayUtils.isPlaying()
                &&
                TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
            startPlaying();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Rewinds the animation on leaving the window; any exception from that is printed and
        // swallowed, so this step cannot make detaching throw.
        try {
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted so the drawable and the listener are touched on the UI thread, whatever thread
        // the helper calls from; the animation starts before the listener hears about it.
        this.post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
                if (onRecordListener != null)
                    onRecordListener.onAudioStart();
            }
        });
    }

    @Override
    public void onStop() {
        // Rewinds the animation, then tells the listener that playback ended.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    resetApngDrawable1();
                }
                if (onRecordListener != null)
                    onRecordListener.onAudioStop();
            }
        });
    }

    @Override
    public void onErro() {
        // Performs the same reset as onStop, but reports onAudioError to the listener.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    resetApngDrawable1();
                }
                if (onRecordListener != null)
                    onRecordListener.onAudioError();
            }
        });
    }

    /**
     * Listener
     */
    public void setOnRecordListener(BrainwashAndFollowPlayView.onRecordListener l) {
        onRecordListener = l;
    }

    /**
     * Each callback runs on the UI thread, after the icon animation has been started or rewound.
     */
    public interface onRecordListener {
        void onAudioStart();

        void onAudioStop();

        void onAudioError();
    }
}
