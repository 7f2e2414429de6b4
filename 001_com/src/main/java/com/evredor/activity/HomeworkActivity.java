/*
 * Hosts a single fragment chosen by the intent's "type" extra, titled to match, and shows a
 * floating audio icon that follows PlayMusicService. onCreate builds the views first, then the
 * fragment, then registers on EventBus; onDestroy unregisters. onResume and MusicStopEvent events
 * show, hide and animate the icon.
 */
package com.evredor.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.Homework.Fragment_homework;
import com.evredor.fragments.Homework.Fragment_todo_correction;
import com.evredor.services.PlayMusicService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkActivity extends BaseActivity {

    private ImageView left;
    private TextView tv_title;
    private String type;
    private Fragment fragment;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_homework);
        // initView must come first, because initData writes the title into tv_title.
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        // "homework" opens Fragment_homework. Any other value, including a missing extra (the
        // equals call tolerates null), opens Fragment_todo_correction with the correction history
        // title. Both fragments get status 0.
        if ("homework".equals(type)) {
            tv_title.setText(getString(R.string.homework));
            Bundle bundler = new Bundle();
            bundler.putInt("status",0);
            fragment = new Fragment_homework();
            fragment.setArguments(bundler);
        } else {
            tv_title.setText(getString(R.string.correction_history));
            Bundle bundler = new Bundle();
            bundler.putInt("status",0);
            fragment = new Fragment_todo_correction();
            fragment.setArguments(bundler);
        }
        // The fragment is added only when the container is empty, so an activity recreated with
        // its fragment already restored does not stack a second one. The commit also goes through
        // if state has already been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_homework_content_id) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fm_homework_content_id, fragment, "").commitAllowingStateLoss();
        }
    }

    private void initView() {
        left = (ImageView) findViewById(R.id.left);
        tv_title = (TextView) findViewById(R.id.include_study_tv_language);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A show type of 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if(PlayMusicService.getShowType() == 0){
                    intent = new Intent(HomeworkActivity.this,CardDetailsActivity.class);
                }else {
                    intent = new Intent(HomeworkActivity.this,NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is managed only when isHasPermission() is false. It is shown and animated
            // while music plays; otherwise the animation stops and the icon is hidden.
            if (!PlayMusicService.isHasPermission()) {
                //播放背景音乐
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 专辑音乐停止播放
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Flag 0 stops the animation and hides the icon. Other flags show the icon and animate it
        // only if playback is still running.
        if(!PlayMusicService.isHasPermission()){
            //播放背景音乐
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Matches the register in onCreate; any exception from unregistering is printed
            // instead of thrown.
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
