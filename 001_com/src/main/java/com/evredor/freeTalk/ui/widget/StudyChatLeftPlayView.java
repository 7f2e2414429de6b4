/*
 * A play button for one chat list item. play hands a URL to a per-view AudioPlayUtils helper,
 * which has this view registered as its CallBack. The helper's callbacks swap the icon and label
 * between a playing state and an idle state on the UI thread. After each swap, the optional
 * adapter PlayCallBack hears onPlay or onStop with the position from setCallBack, and an error
 * reaches it as onStop. No click listener is set here, so a caller must invoke play.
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
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class StudyChatLeftPlayView extends LinearLayout implements AudioPlayUtils.CallBack{
    private ImageView imgPlay;
    private TextView tvTime;
    private LinearLayout llRoot;
    private String soundUrl;
    private AudioPlayUtils helper;
    /**
     * Static, so one 600 ms debounce window is shared by all instances of this class.
     */
    private static long lastClick;
    /**
     * Set together with position by setCallBack; when it is null, the callbacks only update the
     * icon and label.
     */
    private StudyChatListAdapter.PlayCallBack callBack;
    private int position;

    public StudyChatLeftPlayView(Context context) {
        this(context, null);
    }

    public StudyChatLeftPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyChatLeftPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_study_chat_play_left, this);
        imgPlay = (ImageView) view.findViewById(R.id.img_play);
        tvTime = findViewById(R.id.tv_play);
        llRoot = view.findViewById(R.id.ll_root);
        helper = new AudioPlayUtils(this);
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    /**
     * Pass the URL that was set with setSoundUrl, because attach-time restoration compares the
     * player with soundUrl.
     */
    public void play(String url){
        // The network check runs before the others, so offline calls show the toast and leave
        // lastClick untouched.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: lastClick 2000 ms and a call at 2590 ms gives 590 < 600, so it is dropped;
            // a call at 2600 ms proceeds.
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // If the helper's isRepetition is true, the static releasePlayer runs instead of
            // starting playback.
            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(getContext(), url);
            }
        }
    }

    private void startPlaying() {
        // There is no animation here: playing and idle are two fixed pairs of string and icon.
        tvTime.setText(R.string.playing);
        imgPlay.setImageResource(R.drawable.icon_study_chat_playing);
    }

    private void setDefaultIcon(){
        tvTime.setText(R.string.start_playing);
        imgPlay.setImageResource(R.drawable.icon_study_chat_stop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the playing state only if the helper's isRepetition holds, the player is playing,
        // and its URL equals soundUrl; otherwise it resets to idle.
        if(helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)){
            startPlaying();
        } else{
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Caught and printed so that detaching never throws from here.
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted so the icon, text and adapter notification run on the UI thread, in that order.
        post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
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
                // Errors are reported to the adapter as onStop, so the adapter sees only play and
                // stop events for a position.
                setDefaultIcon();
                if(null != callBack){
                    callBack.onStop(position);
                }
            }
        });
    }

    public void setCallBack(StudyChatListAdapter.PlayCallBack callBack, int position) {
        // position is passed back unchanged in each notification, so the adapter can tell which
        // row changed state.
        this.callBack = callBack;
        this.position = position;
    }
}
