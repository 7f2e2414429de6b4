/*
 * A tappable speaker view that asks a shared player to play its audio URL and swaps a static voice
 * icon for a flipping animation while that URL plays. A click is debounced and then handed to
 * playerClickListener via playRecord. The player answers through obtainedDuration and playEnded,
 * and each callback acts only when the reported URL equals this view's audioUrl. The context,
 * audioUrl, playing and listener fields are inherited state that the base class and caller are
 * expected to set.
 */
package com.evredor.course.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evredor.R;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.umeng.AppTrackUtils;

public class FormSpeakerPlayer extends BasePlayerView implements LifecycleObserver {

    private ImageView imgVoice;
    private ViewFlipper vpFlipper;

    public FormSpeakerPlayer(Context context) {
        this(context, null);
    }

    public FormSpeakerPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSpeakerPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView, because the inflation there reads this field.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_form_speaker, this);
        imgVoice = findViewById(R.id.img_voice);
        vpFlipper = findViewById(R.id.vf_voice);
        setOnClickListener(v -> {
            // The analytics event is sent on every click, including clicks the debounce in
            // clickItem drops.
            clickItem();
            AppTrackUtils.uploadPageAction(context,"LearningSystem_MyLeson_PlaySound");
        });
    }

    private void clickItem() {
        // Clicks within 500 ms of the previous one are ignored, so rapid taps do not restart
        // playback.
        if (!ClickCheckUtils.isFastClick(500)) {
            playRecord();
        }
    }

    @Override
    public void startPlayAnim() {
        // The static icon is hidden while the flipper cycles its frames, so only one of the two
        // shows at a time.
        imgVoice.setVisibility(INVISIBLE);
        vpFlipper.startFlipping();
        vpFlipper.setVisibility(VISIBLE);
        playing = true;
    }

    @Override
    public void stopPlayAnim() {
        vpFlipper.stopFlipping();
        vpFlipper.setVisibility(INVISIBLE);
        imgVoice.clearAnimation();
        imgVoice.setVisibility(VISIBLE);
        playing = false;
    }

    @Override
    public void playRecord() {
        // Nothing happens until both a listener and a non-empty audioUrl are set.
        if (playerClickListener != null && !TextUtils.isEmpty(audioUrl))
            playerClickListener.clickPlayer(this, audioUrl, false);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void reset() {
        if (playerClickListener != null) {
            playerClickListener.resetPlayer(this);
        }
    }

    @Override
    public void obtainedDuration(boolean result, String url, long duration, float playback_speed) {
        //非当前播放，不必在回调中执行
        if(!isCurrentPlayer()){
            return;
        }
        if (result && !TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        if (!TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            stopPlayAnim();
            // Clears the current-player flag so later callbacks from the shared player are ignored
            // here.
            setCurrentPlayer(false);
        }
    }
}
