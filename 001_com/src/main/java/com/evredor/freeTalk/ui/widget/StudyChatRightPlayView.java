/*
 * Shows a chat-bubble play control whose label and icon follow the state of an AudioPlayUtils
 * helper. play() first checks the network, then an empty URL, then a 600 ms debounce. It then
 * either releases the shared player or starts the given URL. The helper reports back through
 * onPlay, onStop and onErro, which post the icon change to the UI thread. On attach the view shows
 * "playing" only if the helper, the shared player and its current URL all match soundUrl; on
 * detach it returns to the idle look.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class StudyChatRightPlayView extends LinearLayout implements AudioPlayUtils.CallBack {

    private ImageView imgPlay;
    private TextView tvTime;
    private LinearLayout llRoot;

    private AudioPlayUtils helper;
    /**
     * Used only to compare with the player's current URL in onAttachedToWindow; play() takes its
     * URL as an argument.
     */
    private String soundUrl;
    /**
     * Static, so a click on any instance blocks play() on every instance for the next 600 ms.
     */
    private static long lastClick;

    public StudyChatRightPlayView(Context context) {
        this(context, null);
    }

    public StudyChatRightPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyChatRightPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_study_chat_play_right, this);

        imgPlay = rootView.findViewById(R.id.img_play);
        tvTime = (TextView) findViewById(R.id.tv_play);
        llRoot = rootView.findViewById(R.id.ll_root);

        helper = new AudioPlayUtils(this);

    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void play(String sound_url) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (TextUtils.isEmpty(sound_url)) {
            return;
        }
        // Debounce: with lastClick at 10,000 ms, a call at 10,400 ms returns early, while one at
        // 10,650 ms goes on and moves lastClick to 10,650.
        if (System.currentTimeMillis() - lastClick < 600) {
            return;
        }
        lastClick = System.currentTimeMillis();
        // When the helper reports isRepetition(), the tap releases the shared player instead of
        // starting the URL again.
        if (helper.isRepetition()) {
            AudioPlayUtils.releasePlayer();
        } else {
            helper.play(getContext(), sound_url);
        }
    }

    private void startPlaying() {
        tvTime.setText(R.string.playing);
        imgPlay.setImageResource(R.drawable.icon_study_chat_playing_orange);
    }

    private void setDefaultIcon() {
        tvTime.setText(R.string.start_playing);
        imgPlay.setImageResource(R.drawable.icon_study_chat_stop_orange);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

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
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // post() queues the update on the view's message queue, so it runs on the UI thread
        // whatever thread the helper calls from.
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
                setDefaultIcon();
            }
        });
    }

    @Override
    public void onErro() {
        post(new Runnable() {
            @Override
            public void run() {
                setDefaultIcon();
            }
        });
    }
}
