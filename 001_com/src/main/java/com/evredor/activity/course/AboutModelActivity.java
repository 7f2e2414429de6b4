/*
 * Shows the model-help screen: a titled page with a back arrow and an audio icon that mirrors the
 * background music player. The icon's animation is synced from PlayMusicService's static state in
 * onResume, and again whenever a MusicStopEvent is delivered on the main thread through the
 * EventBus registration made in onCreate and removed in onDestroy. Tapping the icon opens one of
 * two card detail screens, chosen by PlayMusicService.getShowType(). The icon is only changed
 * while isHasPermission() returns false.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模型介绍页面
 */
public class AboutModelActivity extends BaseActivity{

    private ImageView fatBack;
    private TextView tv_title;
    private AnimationDrawable animationDrawable;
    private ImageView imgAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_model);
        fatBack = (ImageView)findViewById(R.id.left);
        tv_title = (TextView)findViewById(R.id.include_study_tv_language);
        tv_title.setText(getString(R.string.model_help));
        fatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast relies on audio_anim inflating to an AnimationDrawable; this single instance is
        // the one later started and stopped by onResume and the event handler.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(AboutModelActivity.this,CardDetailsActivity.class);
                }else {
                    intent = new Intent(AboutModelActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
        // Registration comes after imgAudio and animationDrawable are assigned, so an event
        // delivered right away finds both ready.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // While isPlaying is true the icon is shown and animating; otherwise the animation is
            // stopped and the icon hidden. When isHasPermission() is true the icon keeps its
            // layout state.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon. Any other flag shows the icon but
            // starts the animation only if isPlaying is true, so the icon can be visible and
            // still.
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
