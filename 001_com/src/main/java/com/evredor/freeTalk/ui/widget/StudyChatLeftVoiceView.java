/*
 * A received voice-message bubble: tapping the root plays soundUrl through a per-view
 * AudioPlayUtils helper registered as its CallBack. The helper's callbacks switch the icon between
 * an animated drawable and a static idle image on the UI thread. Each switch also notifies the
 * optional adapter PlayCallBack with the row position, and errors are reported as onStop. Attach
 * shows the animation only when the player is playing this view's soundUrl, and detach always
 * falls back to the static image. The seconds counter appears only after setTime.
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

import com.evredor.R;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.SecondCounterView;
import com.evredor.view.toast.CustomToast;

public class StudyChatLeftVoiceView extends LinearLayout implements AudioPlayUtils.CallBack {

    private ImageView imgPlay;
    private SecondCounterView tvTime;
    private LinearLayout llRoot;
    /**
     * Defaults to empty, so a tap before setSoundUrl stops at the empty-URL check in play instead
     * of passing null.
     */
    private String soundUrl = "";
    private AudioPlayUtils helper;
    /**
     * Static, so the 600 ms debounce is shared by every instance of this class.
     */
    private static long lastClick;
    private StudyChatListAdapter.PlayCallBack callBack;
    private int position;
    private AnimationDrawable animationDrawable;

    public StudyChatLeftVoiceView(Context context) {
        this(context, null);
    }

    public StudyChatLeftVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyChatLeftVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_study_chat_left_play_voice, this);
        imgPlay = (ImageView) view.findViewById(R.id.img_play);
        tvTime = findViewById(R.id.tv_time);
        llRoot = view.findViewById(R.id.ll_root);
        helper = new AudioPlayUtils(this);

        // Loaded once but not installed here; startPlayingAnim puts it on imgPlay each time
        // playback starts.
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.rc_an_voice_receive);

        // Reads soundUrl when tapped, so a later setSoundUrl call is picked up.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
    }

    public void play(String url){
        // Checked before the empty and debounce checks, so offline taps show the toast and do not
        // update lastClick.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: with lastClick at 8000 ms, a tap at 8200 ms (200 < 600) is ignored; a tap
            // at 8700 ms plays and stores 8700.
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // When the helper's isRepetition is true, the tap calls the static releasePlayer
            // instead of playing.
            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(getContext(), url);
            }
        }
    }

    private void startPlayingAnim() {
        // The drawable is installed before start because setDefaultIcon swaps in a static
        // resource, which takes the animation off imgPlay.
        imgPlay.setImageDrawable(animationDrawable);
        if(null != animationDrawable){
            animationDrawable.start();
        }
    }

    public void setTime(int time){
        tvTime.setVisibility(VISIBLE);
        tvTime.initTime(time);
    }

    private void setDefaultIcon(){
        // Replaces the animated drawable on imgPlay with the static idle resource.
        imgPlay.setImageResource(R.drawable.rc_voice_receive_play3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requires the helper's isRepetition, a playing player, and a player URL equal to
        // soundUrl; otherwise the static icon is shown.
        if(helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)){
            startPlayingAnim();
        } else{
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Exceptions are caught and printed so that detaching never throws from the icon reset.
        try {
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    @Override
    public void onPlay() {
        // Posted so the icon swap and the adapter notification happen on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                startPlayingAnim();
                if(null != callBack){
                    callBack.onPlay(position);
                }
            }
        });
    }

    @Override
    public void onStop() {
        post(new Runnable() {
            @Override
            public void run() {
                setDefaultIcon();
                if(null != callBack){
                    callBack.onStop(position);
                }
            }
        });
    }

    @Override
    public void onErro() {
        post(new Runnable() {
            @Override
            public void run() {
                // An error leaves the same idle state as a stop and reaches the adapter as onStop.
                setDefaultIcon();
                if(null != callBack){
                    callBack.onStop(position);
                }
            }
        });
    }

    public void setCallBack(StudyChatListAdapter.PlayCallBack callBack, int position) {
        // position is returned unchanged in every adapter notification to identify the row.
        this.callBack = callBack;
        this.position = position;
    }
}
