/*
 * A play button that streams the clip at soundUrl through AudioPlayUtils and shows an APNG
 * animation from the app's assets while the clip plays. Taps on the root and on the image both
 * call play. play checks the network, ignores empty urls and taps within 600 ms of the last
 * accepted one, then starts playback. The helper's callbacks are posted to the UI thread, where
 * startPlaying builds the drawable on first use and resetApngDrawable1 discards it and restores
 * the static tip icon.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class BrainwashAndFollowIMGPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private ImageView imgPlay;
    private LinearLayout llRoot;
    /**
     * Time in ms of the last accepted tap; the starting value 0 lets the first tap through.
     */
    private long lastClick = 0;
    private AudioPlayUtils helper;
    private String soundUrl;
    private APNGDrawable apngDrawable2;

    public BrainwashAndFollowIMGPlayView(Context context) {
        this(context, null);
    }

    public BrainwashAndFollowIMGPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrainwashAndFollowIMGPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_brainwash_and_follow_img_play, this);
        imgPlay = view.findViewById(R.id.img_play);
        llRoot = view.findViewById(R.id.ll_root);
        helper = new AudioPlayUtils(this);
        // Both listeners read soundUrl when the tap happens, so setSoundUrl can be called after
        // construction.
        llRoot.setOnClickListener(new OnClickListener() {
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

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void play(String url) {
        // An offline tap shows a toast and leaves the debounce time unchanged.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: after an accepted tap at 1000 ms, a tap at 1400 ms gives 400 < 600 and is
            // dropped. A tap at 1700 ms gives 700 and plays, because dropped taps do not move
            // lastClick.
            if ((System.currentTimeMillis() - lastClick) < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();

            // The view changes nothing here itself; the animation starts only when the helper
            // reports onPlay.
            helper.playWithLoop(getContext(), url, true);
        }
    }

    private void startPlaying() {
        // The drawable is created only when absent, so a repeated onPlay restarts the existing
        // drawable instead of reading the asset again.
        if (apngDrawable2 == null) {
            AssetStreamLoader loader = new AssetStreamLoader(getContext(), "anim_brainwash_and_follow_2.png");
            apngDrawable2 = new APNGDrawable(loader);
            imgPlay.setImageDrawable(apngDrawable2);
            // Auto-play is turned off so the animation runs only through the explicit start call.
            apngDrawable2.setAutoPlay(false);
        }
        apngDrawable2.start();
    }

    private void resetApngDrawable1() {
        if (apngDrawable2 != null) {
            apngDrawable2.stop();
            // Clearing the field makes the next startPlaying load a fresh drawable and put it into
            // the image view.
            apngDrawable2.reset();
            apngDrawable2 = null;
        }
        imgPlay.setImageResource(R.drawable.icon_brainwash_and_follow_tip_4);
    }

    private void setDefaultIcon() {
        resetApngDrawable1();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The play state and url are static, so the url match stops other buttons from animating
        // for a clip that is not theirs.
        if (helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
            startPlaying();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Detaching always stops and drops the animation and shows the tip icon; the catch
            // keeps errors from breaking detach.
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPlay() {
        post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
            }
        });

    }

    @Override
    public void onStop() {
        post(new Runnable() {
            @Override
            public void run() {
                // When nothing is animating, the reset is skipped and the current icon stays.
                if (apngDrawable2 != null) {
                    resetApngDrawable1();
                }
            }
        });

    }

    @Override
    public void onErro() {
        post(new Runnable() {
            @Override
            public void run() {
                // Errors end the animation the same way a stop does.
                if (apngDrawable2 != null) {
                    resetApngDrawable1();
                }
            }
        });

    }
}
