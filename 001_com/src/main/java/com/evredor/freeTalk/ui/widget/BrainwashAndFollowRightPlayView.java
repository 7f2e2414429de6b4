/*
 * A play chip with a score label. Taps on the chip, its text or its icon go through play, which
 * checks the network, drops taps within 600 ms of this instance's last accepted tap, and then
 * either releases the shared player or asks the helper to play soundUrl. Helper callbacks are
 * posted to the UI thread, where they only start or rewind the icon's frame animation. setText
 * fills the score label from an AIChatBean.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class BrainwashAndFollowRightPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private ImageView imgPlay;
    private TextView tvPlay;
    private LinearLayout llRoot;
    private AudioPlayUtils helper;
    private AnimationDrawable animationDrawable;
    /**
     * Per instance, unlike the static field in BrainwashAndFollowPlayView, so each chip debounces
     * only its own taps.
     */
    private long lastClick = 0;
    private String soundUrl;
    private TextView tvScore;

    public BrainwashAndFollowRightPlayView(Context context) {
        this(context, null);
    }

    public BrainwashAndFollowRightPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrainwashAndFollowRightPlayView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this as root, so view is this container and its listener covers taps on
        // the whole chip.
        View view = inflater.inflate(R.layout.layout_brainwash_and_follow_play_right, this);

        imgPlay = view.findViewById(R.id.img_play);
        tvPlay = findViewById(R.id.tv_play);
        tvScore = findViewById(R.id.tv_score);
        llRoot = view.findViewById(R.id.ll_root);
        CommonBindingAdapter.setTypefaceBold115Or55(tvPlay, 115);
        CommonBindingAdapter.setTypefaceBold115Or55(tvScore, 65);
        helper = new AudioPlayUtils(this);

        // Kept in a field so the callbacks start and rewind the same drawable the icon shows.
        animationDrawable = (AnimationDrawable) getContext().getResources()
                .getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        tvPlay.setOnClickListener(new  OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        imgPlay.setOnClickListener(new  OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
    }

    public void setSoundUrl(String url) {
        this.soundUrl = url;
    }

    public void setText(AIChatBean bean) {
        // With no recording URL the score stays blank. With a recording, scores above 0 are shown
        // as they are, and 0 or any negative score shows "0". Example: score 87 gives "87" and
        // score -1 gives "0".
        if (TextUtils.isEmpty(bean.getRecordVoiceUrl())) {
            tvScore.setText("");
        } else {
            if (bean.getScore() > 0) {
                tvScore.setText(String.valueOf(bean.getScore()));
            } else {
                tvScore.setText("0");
            }
        }
    }

    public void play(String url) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (System.currentTimeMillis() - lastClick < 600) {
            } else {
                lastClick = System.currentTimeMillis();
                // While the helper reports repetition, a tap releases the shared player instead of
                // starting playback; otherwise the URL is handed to the helper. Either branch uses
                // up the 600 ms window.
                if(helper.isRepetition()){
                    AudioPlayUtils.releasePlayer();
                }else {
                    helper.play(getContext(), url);
                }
            }
        }
    }

    private void startPlaying() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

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
        // On re-attach, the animation resumes only when the helper reports repetition, the shared
        // player is playing, and its URL matches soundUrl; otherwise the icon rewinds to its first
        // frame.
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
        // Rewinds the icon on detach; exceptions are printed and swallowed.
        try {
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted so the animation is driven on the UI thread; unlike BrainwashAndFollowPlayView,
        // there is no listener to notify.
        this.post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
            }
        });
    }

    @Override
    public void onStop() {
        // Rewinds the icon to its first frame on the UI thread once playback stops.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    resetApngDrawable1();
                }
            }
        });
    }

    @Override
    public void onErro() {
        // On a playback error, applies the same rewind as onStop.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    resetApngDrawable1();
                }
            }
        });
    }
}
