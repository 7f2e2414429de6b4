/*
 * Shows the screen for when no homework is left, with a back button, a history button and a music
 * indicator. The "isNetworkError" extra hides the return-coins text. The indicator's animation
 * follows PlayMusicService, both in onResume and on each MusicStopEvent. Tapping the indicator
 * opens one of two card detail screens, chosen by the service's show type.
 */
package com.evredor.activity.homework;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.HomeworkActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoMoreHomeworkActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView imgBack;
    private ImageView imgAudio;
    private ImageView imgHistory;

    /**
     * Read from the intent in initData; it is false when the extra is missing.
     */
    private boolean networkError;
    private TextView tvReturnCoins;

    private AnimationDrawable animationDrawable;// 正在播放小动画

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.once_agagin_homework_empty);
        // initData must come before initView, because the coins text visibility depends on
        // networkError.
        initData();
        initView();
        EventBus.getDefault().register(this);
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            networkError = getIntent().getBooleanExtra("isNetworkError", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvReturnCoins = (TextView) findViewById(R.id.tv_return_coins);
        if (networkError) {
            // INVISIBLE hides the text but keeps its space in the layout.
            tvReturnCoins.setVisibility(View.INVISIBLE);
        } else {
            tvReturnCoins.setVisibility(View.VISIBLE);
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.parts_friends);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // Read after setImageResource, so this is the audio_anim drawable that start and stop
        // control.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(NoMoreHomeworkActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(NoMoreHomeworkActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
        imgHistory = (ImageView) findViewById(R.id.img_right);
        imgHistory.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The indicator is managed only when the service reports no permission; otherwise it
            // is left as the layout sets it.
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
                    // When nothing plays, the animation is stopped and the icon hidden.
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Uses the same permission gate as onResume, so events change nothing while the service
        // reports permission.
        if (PlayMusicService.isHasPermission()) {
            return;
        }
        // Flag 0 stops and hides the indicator; any other flag shows it, and starts the animation
        // only if the service is playing.
        if (event.getFlag() == 0) {
            try {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                imgAudio.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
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
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.img_right://历史做题
                Intent intent = new Intent(this, HomeworkActivity.class);
                intent.putExtra("type", "history");
                startActivity(intent);
                // The screen closes after opening history, so going back from history skips this
                // screen.
                finish();
                break;
        }
    }

}
