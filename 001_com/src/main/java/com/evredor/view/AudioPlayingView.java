/*
 * Small indicator that flips a ViewFlipper while PlayMusicService reports playback and opens a
 * detail screen when tapped. Its EventBus subscription lasts from attach to detach. Attach, window
 * visibility changes and MusicStopEvent apply one rule: when PlayMusicService.isHasPermission() is
 * false, the flipper shows and animates only while PlayMusicService.isPlaying holds. When that
 * check is true, none of these handlers touches the flipper.
 */
package com.evredor.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.evredor.R;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayingView extends LinearLayout implements View.OnClickListener {


    private ViewFlipper vfVoice;
    private Context context;

    public AudioPlayingView(Context context) {
        this(context, null);
    }

    public AudioPlayingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the icon layout as children of this view, so vf_voice exists before the click
        // listener is attached.
        LayoutInflater.from(context).inflate(R.layout.audio_playing_icon, this);
        vfVoice = (ViewFlipper) findViewById(R.id.vf_voice);
        vfVoice.setOnClickListener(this);

        this.context = context;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guards prevent a second registration, which EventBus rejects with an
        // exception, and an unregister of a view that was never registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!PlayMusicService.isHasPermission()) {
            if (PlayMusicService.isPlaying) {
                startPlaying();
            } else {
                stopPlaying();
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window always stops flipping. Showing it restarts flipping only while music
        // is playing; otherwise the flipper stays as it was.
        if (!PlayMusicService.isHasPermission()) {
            if (visibility == View.VISIBLE) {
                if (PlayMusicService.isPlaying)
                    startPlaying();
            } else {
                stopPlaying();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the indicator outright; any other flag re-syncs it with isPlaying.
            if (event.getFlag() == 0) {//结束
                stopPlaying();
            } else {
                if (PlayMusicService.isPlaying) {//继续播放
                    startPlaying();
                } else {
                    stopPlaying();
                }
            }
        }
    }

    private void startPlaying() {
        vfVoice.setVisibility(View.VISIBLE);
        vfVoice.startFlipping();
    }

    private void stopPlaying() {
        vfVoice.stopFlipping();
        vfVoice.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.vf_voice:
                Intent intent;
                // Show type 0 opens CardDetailsActivity and any other value opens
                // NewCardDetailActivity; no extras are attached.
                if (PlayMusicService.getShowType() == 0){
                    intent = new Intent(context, CardDetailsActivity.class);
                }else{
                    intent = new Intent(context, NewCardDetailActivity.class);
                }
                context.startActivity(intent);
                break;
        }
    }
}
